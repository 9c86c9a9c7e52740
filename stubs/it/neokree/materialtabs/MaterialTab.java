// Small replacement for the MaterialTabs library, which no registry serves: one tab of a MaterialTabHost.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MaterialTab {

    private static final int ACTIVE_COLOR = Color.WHITE;
    private static final int INACTIVE_COLOR = Color.parseColor("#B2DFDB");

    final TextView view;
    private MaterialTabListener listener;
    private boolean active;
    private int position;

    MaterialTab(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(INACTIVE_COLOR);
    }

    public MaterialTab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    MaterialTabListener getTabListener() {
        return listener;
    }

    /**
     * Activation here changes only the text colour, whereas the library's tab also shows an
     * accent-coloured bar under itself while active.
     */
    public void activateTab() {
        active = true;
        view.setTextColor(ACTIVE_COLOR);
    }

    public void disableTab() {
        active = false;
        view.setTextColor(INACTIVE_COLOR);
    }

    public boolean isSelected() {
        return active;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public View getView() {
        return view;
    }
}
