/*
 * Lists the video SDK's built-in filters as round thumbnails with names, after a leading "none"
 * entry at position 0, and tells a listener which filter was tapped. Creating a holder reloads
 * display names from the plsfilters.json asset. Binding matches each filter's name against the dir
 * of those entries, decodes its asset image and loads it through Glide as a circle. A tap reports
 * the filter name, marks only that row selected and redraws all rows.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.shortvideo.model.MyBuiltinFilter;
import com.li.newhuangjinbo.util.BitmapUtils;
import com.li.newhuangjinbo.util.GlideRoundTransform;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ShortEditFilterListAdapter extends RecyclerView.Adapter<ShortEditFilterListAdapter.FilterItemViewHolder> {
    /**
     * Position 0 holds the blank none entry, and the SDK filters follow in the constructor's array
     * order, so position n maps to filterList[n-1].
     */
    private List<MyBuiltinFilter> mFilters = new ArrayList<>();
    /**
     * Set by the click handlers and passed to the listener; null means the none entry was chosen.
     */
    private String mSelectedFilter;
    /**
     * Taken from the parent in onCreateViewHolder, so binding and decodeAsset rely on at least one
     * holder having been created first.
     */
    private Context mContext;
    private OnEditFilterClick mEditFilterClick;
    /**
     * Display names parsed from plsfilters.json; each entry's dir is searched for a filter's name
     * during binding.
     */
    List<FilterItem> filterItemList = new ArrayList<>();

    public ShortEditFilterListAdapter(PLBuiltinFilter[] filterList) {
        mFilters = new ArrayList<>();
        // The blank entry stands for no filter; its click passes null to the listener.
        mFilters.add(new MyBuiltinFilter());
        for (PLBuiltinFilter builtinFilter : filterList) {
            mFilters.add(new MyBuiltinFilter(builtinFilter));
        }
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BufferedReader bf = null;
        try {
            StringBuffer sb = new StringBuffer();
            AssetManager am = parent.getContext().getAssets();
            // The whole file is read line by line and joined without separators before Gson parses
            // it, and this repeats on every holder creation.
            bf = new BufferedReader(new InputStreamReader(am.open("plsfilters.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            Gson gson=new Gson();
             Filters filters = gson.fromJson(sb.toString(), Filters.class);
            // The list is cleared only after reading and parsing finish, so an exception thrown
            // before this line leaves the earlier names in place.
            filterItemList.clear();
            filterItemList.addAll(filters.getFilters());
        } catch (Exception e) {

        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new FilterItemViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final FilterItemViewHolder holder, final int position) {
        try {
            final MyBuiltinFilter myBuiltinFilter = mFilters.get(position);
            // The selected flag set by updateBg chooses the gradient backdrop; clearing the
            // backdrop otherwise keeps a recycled holder from showing an old highlight.
            if (myBuiltinFilter.isSelected()) {
                holder.mIcon.setBackground(mContext.getResources().getDrawable(R.drawable.shape_square_solid_gradient_background));
            } else {
                holder.mIcon.setBackground(null);
            }
            if (position == 0) {
                holder.mName.setText("无");
                // The none entry shows a fixed label and the none.png asset instead of a filter
                // name and image.
                Bitmap bitmap = decodeAsset("none.png");
                // The decoded bitmap is re-encoded as lossless PNG bytes, which Glide then loads
                // from memory with the rounding transform applied.
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bo);
                byte[] bytes = bo.toByteArray();
                GlideApp.with(mContext).load(bytes).transform(new GlideRoundTransform(mContext)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The loaded drawable is turned back into a bitmap and wrapped as a
                        // RoundedBitmapDrawable before it is set on the icon.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), BitmapUtils.drawable2Bitmap(resource));
                        //设置是否圆形，当Width等于Height的时候才有效，否则设置完是圆角
                        circularBitmapDrawable.setCircular(true);
                        holder.mIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });
                holder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedFilter = null;
                        if (mEditFilterClick != null) {
                            mEditFilterClick.filterClick(null);
                            // updateBg runs only when a listener is set, so without one the
                            // highlight does not move.
                            updateBg(position);
                        }
                    }
                });
            } else {
                String name = myBuiltinFilter.getName();
                // This is a substring test: the first entry in file order whose dir contains the
                // name supplies the label, and with no match, or no names loaded, the SDK name is
                // shown.
                for (FilterItem filterItem : filterItemList) {
                    if (filterItem.getDir() != null && filterItem.getDir().contains(name)) {
                        name = filterItem.getName();
                        break;
                    }
                }
                holder.mName.setText(name);
                // The filter's own asset path supplies its thumbnail image.
                Bitmap bitmap = decodeAsset(myBuiltinFilter.getAssetFilePath());
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bo);
                byte[] bytes = bo.toByteArray();
                GlideApp.with(mContext).load(bytes).transform(new GlideRoundTransform(mContext)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), BitmapUtils.drawable2Bitmap(resource));
                        //设置是否圆形，当Width等于Height的时候才有效，否则设置完是圆角
                        circularBitmapDrawable.setCircular(true);
                        holder.mIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });
                holder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the SDK filter name, not the display name found in
                        // the JSON.
                        mSelectedFilter = myBuiltinFilter.getName();
                        if (mEditFilterClick != null) {
                            mEditFilterClick.filterClick(mSelectedFilter);
                            updateBg(position);
                        }
                    }
                });
            }
        } catch (IOException e) {
            // If an asset fails to open, binding stops here and the rest of the row keeps what the
            // holder showed before.
            e.printStackTrace();
        }


    }

    /**
     * Clears every flag and then sets the one at selecidx, so only one row is highlighted after
     * the redraw. For example, tapping row 2 after row 5 clears row 5's flag and sets row 2's.
     */
    private void updateBg(int selecidx) {
        for (int i = 0; i < mFilters.size(); i++) {
            MyBuiltinFilter myBuiltinFilter = mFilters.get(i);
            myBuiltinFilter.setSelected(false);
        }
        mFilters.get(selecidx).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * The path is relative to the assets root, and the stream is closed even if decoding throws;
     * BitmapFactory returns null for data it cannot decode.
     */
    private Bitmap decodeAsset(String path) throws IOException {
        InputStream in = mContext.getAssets().open(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    @Override
    public int getItemCount() {
        // Equals filterList.length plus one for the none entry.
        return mFilters != null ? mFilters.size() : 0;
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIcon;
        public TextView mName;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public void setmEditFilterClick(OnEditFilterClick mEditFilterClick) {
        this.mEditFilterClick = mEditFilterClick;
    }

    public interface OnEditFilterClick {
        void filterClick(String filterName);
    }

    /**
     * Gson target for plsfilters.json: a top-level object whose filters array holds entries with
     * name and dir fields.
     */
    class Filters {
        List<FilterItem> filters;

        public List<FilterItem> getFilters() {
            return filters;
        }

        public void setFilters(List<FilterItem> filters) {
            this.filters = filters;
        }
    }

    class FilterItem {
        String name = "";
        String dir = "";

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
