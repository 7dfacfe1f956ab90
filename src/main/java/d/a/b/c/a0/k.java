package d.a.b.c.a0;

/**
 * Shape model: a rectangle whose corners are rounded by one radius in pixels.
 */
public class k {

    final float cornerSize;

    public k(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
