/*
 * Value type whose constructor takes an int and a string but keeps neither.
 */
package d.a.b.d;

public class e_2 {
    public e_2(int i, String s) {}
}
