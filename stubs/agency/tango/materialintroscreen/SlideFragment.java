// Small replacement for the Material Intro Screen library, which no registry serves: one intro slide.
package agency.tango.materialintroscreen;

import android.support.v4.app.Fragment;

public abstract class SlideFragment extends Fragment {

    /** Colour resource of the slide's background. */
    public abstract int backgroundColor();

    /** Colour resource of the intro's buttons while this slide shows. */
    public abstract int buttonsColor();

    public boolean canMoveFurther() {
        return true;
    }

    public String cantMoveFurtherErrorMessage() {
        return "";
    }
}
