// Small replacement for the MaterialTabs library, which no registry serves: a strip of equal tabs;
// a tap selects a tab and tells the listeners, setSelectedNavigationItem only shows the choice.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends LinearLayout {

    private final List<MaterialTab> tabs = new ArrayList<>();

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#00695C"));
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext());
    }

    public void addTab(final MaterialTab tab) {
        tab.setPosition(tabs.size());
        tabs.add(tab);
        if (tabs.size() == 1) {
            tab.activateTab();
        }
        tab.getView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(tab);
            }
        });
        // Tabs here always share the width equally, whereas the library's host can make the strip
        // scroll when it holds many tabs.
        addView(tab.getView(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void onTabClicked(MaterialTab clicked) {
        for (MaterialTab tab : tabs) {
            MaterialTabListener listener = tab.getTabListener();
            if (listener == null) {
                continue;
            }
            if (tab != clicked) {
                listener.onTabUnselected(tab);
            } else if (tab.isSelected()) {
                listener.onTabReselected(tab);
            } else {
                listener.onTabSelected(tab);
            }
        }
    }

    public void setSelectedNavigationItem(int position) {
        for (MaterialTab tab : tabs) {
            if (tab.getPosition() == position) {
                tab.activateTab();
            } else {
                tab.disableTab();
            }
        }
    }
}
