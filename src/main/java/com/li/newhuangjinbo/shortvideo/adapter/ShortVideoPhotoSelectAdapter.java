/*
 * Shows a list of local image file paths as thumbnails, each with a delete button. Callers add
 * paths with addImg and read a copy of the current paths with getDatas. Each thumbnail is loaded
 * through GlideApp from a file Uri built from its path. Pressing a delete button removes that
 * entry from the list and then reports the same index to the registered listener.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoPhotoSelectAdapter extends RecyclerView.Adapter<ShortVideoPhotoSelectAdapter.ViewHolder> {
    OnImgclickListenre onImgclickListenre;
    List<String> datas ;
    public ShortVideoPhotoSelectAdapter(){
        datas=new ArrayList<>();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_photo_select_view, null);
        return new ViewHolder(viewItem);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {
        // The path at this index is loaded through Glide as a file Uri, so the entry must be a
        // filesystem path rather than a web URL.
        holder.updateData(datas.get(position));
        holder.delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured when this row was bound; because every change
                // calls notifyDataSetChanged, all rows are rebound and their captured indexes stay
                // current.
                removeImg(position);
                if (onImgclickListenre!=null){
                    // The listener is called after the entry has already been removed, so at that
                    // index it sees the list without the deleted path.
                    onImgclickListenre.delImg(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView selectImg;
        ImageView delImg;

        public ViewHolder(View rootView) {
            super(rootView);
            selectImg = (ImageView) rootView.findViewById(R.id.photo_select_img);
            delImg = (ImageView) rootView.findViewById(R.id.photo_select_del_img);
        }

        public void updateData(String url) {
            GlideApp.with(selectImg.getContext()).load(Uri.fromFile(new File(url))).dontAnimate().into(selectImg);
        }
    }
    /**
     * Returns a new list holding the same paths, so a caller that adds to or removes from it does
     * not change what the adapter shows.
     */
    public List<String> getDatas(){
        List<String> list= new ArrayList<>();
        list.addAll(datas);
        return   list;
    }
  public void addImg(String file){
      // Strings that StringUtils.isEmpty rejects are not added, but the list is refreshed either
      // way.
      if (!StringUtils.isEmpty(file))
          datas.add(file);
      notifyDataSetChanged();
  }
  private void removeImg(int pos){
      // An index at or past the end is ignored instead of throwing.
      if (datas.size()>pos)
      datas.remove(pos);
      notifyDataSetChanged();
  }
    public interface  OnImgclickListenre{
        void delImg(int pos);
    }

    public void setOnImgclickListenre(OnImgclickListenre onImgclickListenre) {
        this.onImgclickListenre = onImgclickListenre;
    }
}
