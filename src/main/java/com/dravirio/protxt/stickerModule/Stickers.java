/*
 * A bottom sheet that shows a five-column grid of stickers bundled as drawables. setupDialog
 * inflates the sheet's layout and reads the category from the fragment arguments. It then maps
 * that category to a sticker count and hands both to getStickers, which loads drawables named by
 * the category plus an index and attaches a StickerChooserAdapter built from them. parseResponse
 * reads a JSON reply of URL arrays and fills one of the string arrays for the matching capitalised
 * category. isNetworkConnected reports the state of the active network.
 */
package com.dravirio.protxt.stickerModule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.dravirio.protxt.R;
import com.dravirio.protxt.adapter.StickerChooserAdapter;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stickers extends BottomSheetDialogFragment {
    private RecyclerView stickerView;
    private Dialog dialog;
    private String stickersCategory;
    private ProgressBar stickersLoadBar;
    public StickerChooserAdapter adapter;
    private String stickerService = "http://203.0.113.10/~user/selfie-expert/stickers/webservice.php";
    /**
     * URL arrays filled by parseResponse, one array for each category in the reply.
     */
    private String[] mouths, faces, glasses, moustaches,hairs,hats,others;
    /**
     * The list of drawables handed to the adapter. It is created in initializeView, so
     * initializeView must run before getStickers.
     */
    private ArrayList<Drawable> stickerList;
    private String jsonString;
    /**
     * Stays 0 when the category matches none of the names in setupDialog.
     */
    private int count;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_stickers, null);
        dialog.setContentView(contentView);
        this.dialog = dialog;

        // Requires arguments that contain "sticker_category"; without them, getArguments or the
        // equals calls below would fail with a null reference.
        stickersCategory = getArguments().getString("sticker_category");

        initializeView(contentView);

        // Each category string is also the name prefix of its drawable resources, and the count
        // decides how many of those resources are loaded.
        if (stickersCategory.equals("thumb_eye_000"))
            count = 21;
        else if (stickersCategory.equals("blood"))
            count = 29;
        else if (stickersCategory.equals("bandige"))
            count = 41;
        else if (stickersCategory.equals("knife"))
            count = 41;
        else if (stickersCategory.equals("scraches"))
            count = 32;
        else if (stickersCategory.equals("stiches"))
            count = 24;
        else if (stickersCategory.equals("others"))
            count = 36;

        try {
            getStickers(count, stickersCategory);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeView(View contentView) {
        stickerView = contentView.findViewById(R.id.stickers_view);
        stickersLoadBar = contentView.findViewById(R.id.stickers_load_bar);
        stickerList = new ArrayList<>();
    }

    public Drawable getDrawable(String name, int index) {
        // The resource name is the prefix followed by the index, for example ("knife", 3) gives
        // "knife3". If no such drawable exists, getIdentifier returns 0 and getDrawable throws
        // Resources.NotFoundException.
        int resourceId = getContext().getResources().getIdentifier(name + index, "drawable",
                getContext().getPackageName());
        return getContext().getResources().getDrawable(resourceId);
    }

    private void getStickers(int count, String stickerName) throws IOException, JSONException {

        // The stickers are local resources, so the progress bar is hidden before loading rather
        // than after.
        stickersLoadBar.setVisibility(ProgressBar.GONE);

        // The loop runs from 0 to count inclusive and asks for indexes i + 1, so it loads count +
        // 1 drawables; for "blood", with count 29, it loads blood1 through blood30.
        for (int i = 0; i<=count; i++){
            stickerList.add(getDrawable(stickerName,i+1));

        }

        // Each branch passes its own category string on to the adapter. For a category not listed
        // here, adapter keeps whatever value it held before.
        if (stickersCategory.equals("thumb_eye_000")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "thumb_eye_000");
        } else if (stickersCategory.equals("blood")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "blood");
        } else if (stickersCategory.equals("bandige")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "bandige");
        } else if (stickersCategory.equals("scraches")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "scraches");
        }else if (stickersCategory.equals("knife")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "knife");
        }else if (stickersCategory.equals("stiches")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "stiches");
        }else if (stickersCategory.equals("others")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "others");
        }

        // Five columns per row. setHasFixedSize tells the RecyclerView that adapter changes do not
        // alter its own size.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        stickerView.setLayoutManager(glm);
        stickerView.setHasFixedSize(true);
        stickerView.setAdapter(adapter);

    }

    /**
     * This expects a "Categories" object holding seven arrays. If any array is absent, a
     * JSONException is thrown and only logged. Only the array whose capitalised category name
     * matches is filled, and every branch builds the adapter from stickerList.
     */
    private void parseResponse(JSONObject response) {

        if (response.has("Categories")) {
            try {
                JSONObject temp = response.getJSONObject("Categories");
                JSONArray jsonArray1 = temp.getJSONArray("mouths");
                JSONArray jsonArray2 = temp.getJSONArray("faces");
                JSONArray jsonArray3 = temp.getJSONArray("glasses");
                JSONArray jsonArray4 = temp.getJSONArray("mustaches");
                JSONArray jsonArray5 = temp.getJSONArray("hairs");
                JSONArray jsonArray6 = temp.getJSONArray("hats");
                JSONArray jsonArray7 = temp.getJSONArray("others");

                mouths = new String[jsonArray1.length()];
                faces = new String[jsonArray2.length()];
                glasses = new String[jsonArray3.length()];
                moustaches = new String[jsonArray4.length()];
                hairs = new String[jsonArray5.length()];
                hats = new String[jsonArray6.length()];
                others = new String[jsonArray7.length()];

                // The comparisons are case-sensitive, so lowercase categories such as "others"
                // from setupDialog do not match "Others" here.
                if (stickersCategory.equals("Mouths")) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        mouths[i] = jsonArray1.getString(i);
                        // replace changes every occurrence of "https" in the string, not only the
                        // one in the scheme.
                        if(mouths[i].contains("https"))
                            mouths[i] = mouths[i].replace("https", "http");
                    }
                } else if (stickersCategory.equals("Faces")) {
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        faces[i] = jsonArray2.getString(i);
                        if(faces[i].contains("https"))
                            faces[i] = faces[i].replace("https", "http");
                    }
                } else if (stickersCategory.equals("Glasses")) {
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        glasses[i] = jsonArray3.getString(i);
                        if(glasses[i].contains("https"))
                            glasses[i] = glasses[i].replace("https", "http");
                    }
                } else if (stickersCategory.equals("Moustaches")) {
                    for (int i = 0; i < jsonArray4.length(); i++) {
                        moustaches[i] = jsonArray4.getString(i);
                        if(moustaches[i].contains("https"))
                            moustaches[i] = moustaches[i].replace("https", "http");
                    }
                } else if (stickersCategory.equals("Hairs")) {
                    for (int i = 0; i < jsonArray5.length(); i++) {
                        hairs[i] = jsonArray5.getString(i);
                        if(hairs[i].contains("https"))
                            hairs[i] = hairs[i].replace("https", "http");
                    }
                } else if (stickersCategory.equals("Hats & Heads")) {
                    for (int i = 0; i < jsonArray6.length(); i++) {
                        hats[i] = jsonArray6.getString(i);
                        if(hats[i].contains("https"))
                            hats[i] = hats[i].replace("https", "http");
                    }
                } else if (stickersCategory.equals("Others")) {
                    for (int i = 0; i < jsonArray7.length(); i++) {
                        others[i] = jsonArray7.getString(i);
                        if(others[i].contains("https"))
                            others[i] = others[i].replace("https", "http");
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Of the categories that setupDialog handles, only "blood" matches a branch here. "Mouths"
        // and "Faces" match no branch, which leaves adapter unchanged.
        if (stickersCategory.equals("eys")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "eye");
        } else if (stickersCategory.equals("blood")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "blood");
        } else if (stickersCategory.equals("Glasses")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "blood");
        } else if (stickersCategory.equals("Moustaches")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "blood");
        } else if (stickersCategory.equals("Hairs")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "blood");
        } else if (stickersCategory.equals("Hats & Heads")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "blood");
        } else if (stickersCategory.equals("Others")) {
            adapter = new StickerChooserAdapter(getContext(), stickerList, dialog, "blood");
        }

        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        stickerView.setLayoutManager(glm);
        stickerView.setHasFixedSize(true);
        stickerView.setAdapter(adapter);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns true only when there is an active network and it reports being both connected
        // and available.
        return info != null && info.isConnected() && info.isAvailable();
    }

}
