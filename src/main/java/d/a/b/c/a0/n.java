package d.a.b.c.a0;

/**
 * Something drawn with a shape model that can be replaced.
 */
public interface n {

    void setShapeAppearanceModel(k model);
}
