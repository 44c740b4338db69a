/*
 * Feeds a ListView of cities, each row showing a city name and a group letter taken from the first
 * character of the city's tag. A row shows the letter only when it is the first index whose tag
 * starts with that letter, ignoring case, as found by a linear scan in getPositionFroAscii. Rows
 * sharing a letter must be adjacent for each group to open with its header. setData keeps the list
 * reference, and a null list yields zero rows.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.CityBean;

import java.util.List;

public class CitySelectAdapter extends BaseAdapter {

   List<CityBean> citydata;
    private Context actSelectBrand;
    public CitySelectAdapter(Context actSelectBrand) {
        this.actSelectBrand=actSelectBrand;
    }

    @Override
    public int getCount() {
        if(citydata==null){
            return 0;
        }else {
            return citydata.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when given one and reads its cached holder from the view tag, so only
     * newly inflated rows call findViewById.
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = View.inflate(actSelectBrand,R.layout.select_brand_item,null);
            viewHolder.sCatalog = (TextView)convertView.findViewById(R.id.catalog);
            viewHolder.sSelect_brand_item_tv = (TextView)convertView. findViewById(R.id.select_brand_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        CityBean cityBean = citydata.get(pos);
        viewHolder.sCatalog.setText(cityBean.tag);
        viewHolder.sSelect_brand_item_tv.setText(cityBean.cityName);

        // Both sides are compared in upper case: tags starting with "b" and "B" both map to 'B'
        // and share one header at the first such index.
        int currentItemAscii=Character.toUpperCase(getAsciiForPosition(pos));
        int headPosition=getPositionFroAscii(currentItemAscii);
        // only the first item of each letter group shows the catalog letter
        if(pos==headPosition){
            viewHolder.sCatalog.setVisibility(View.VISIBLE);
            viewHolder.sCatalog.setText(citydata.get(pos).tag);    //设置首项字母
        }else {
            viewHolder.sCatalog.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Keeps the list by reference without notifying, so the caller must refresh the ListView.
     */
    public void setData(List<CityBean> data) {
        this.citydata = data;
    }

    /**
     * Returns the first character's code of the tag at pos, or 0 when no data is set. Tags must be
     * non-empty, or charAt(0) throws.
     */
    public int getAsciiForPosition(int pos){
        int retAscString=0;
        if(citydata!=null){
            retAscString= (int) citydata.get(pos).tag.charAt(0);
        }
        return retAscString;
    }

    // index of the first item whose tag starts with the given character, or -1
    public int getPositionFroAscii(int ascii){
        int result=-1;

        if(citydata!=null){
            for(int i=0; i<citydata.size(); i++){
                CityBean bean=citydata.get(i);
                char ch = bean.tag.toUpperCase().charAt(0);
                if(ch ==ascii){
                    result=i;
                    break;
                }
            }
        }

        return result;
    }

    class MyViewHolder {
        private TextView sCatalog;
        private TextView sSelect_brand_item_tv;

    }
}
