package d.g.a;

import com.squareup.picasso.Callback;

/**
 * Picasso's Callback under this build's names: a() is onError().
 */
public interface j extends Callback {
    void a();

    @Override
    default void onError() {
        a();
    }
}
