/*
 * Shows a row of city tags, highlights whichever entry is flagged, and broadcasts the chosen
 * city's id. setData must run before the adapter is attached: it stores the list, puts a catch-all
 * entry in front, and keeps the RecyclerView that later refreshes are posted to. Each bind styles
 * a tag from its isZi flag. A tap moves that flag to the tapped entry, posts a CityIdEvent on the
 * default EventBus, and then redraws every row.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.CityIdEvent;
import com.li.newhuangjinbo.mvp.moudle.LiveCityBean;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LiveCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<LiveCityBean> cityList;
    /**
     * Set by setData and used only to queue the refresh after a tap.
     */
    RecyclerView location_contanner;

    public LiveCityAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.live_city_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final LiveCityBean liveCityBean = cityList.get(position);
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        myViewHolder.myTagTextView.setText(liveCityBean.cityName);
        // Every bind applies one of the two styles, so a recycled view never keeps the previous
        // row's highlight.
        if(liveCityBean.isZi){
            setZi(myViewHolder.myTagTextView);
        }else{
            setGray(myViewHolder.myTagTextView);
        }
        myViewHolder.myTagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears isZi on every entry and sets it only at the tapped index, so afterwards
                // exactly one entry is flagged; e.g. tapping position 2 of 5 leaves only index 2
                // true and posts that entry's cityId, which for position 0 is the empty string.
                for (int i = 0; i < cityList.size(); i++) {
                    LiveCityBean cityBean = cityList.get(i);
                    cityBean.isZi=false;
                    if(i==position){
                        cityBean.isZi=true;

                        CityIdEvent cityIdEvent=new CityIdEvent();
                        cityIdEvent.cityId=cityBean.cityId;
                        EventBus.getDefault().post(cityIdEvent);
                    }
                }
                // The refresh is queued on the RecyclerView's message loop rather than run inside
                // the click callback, so all rows rebind after every flag has been updated.
                location_contanner.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // cityList is null until setData runs, so counting or binding before that throws.
        return cityList.size();
    }

    /**
     * Inserts the catch-all entry labelled 不限 with an empty cityId at index 0 of the caller's own
     * list, shifting every city down one; calling it twice on the same list adds two such entries.
     */
    public void setData(RecyclerView location_contanner, ArrayList<LiveCityBean> cityList) {
        this.cityList=cityList;
        LiveCityBean liveCityBean = new LiveCityBean();
        liveCityBean.cityName ="不限";
        liveCityBean.cityId ="";
        this.cityList.add(0,liveCityBean);
        this.location_contanner=location_contanner;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        GradientTextView myTagTextView;
        public MyViewHolder(View itemView) {
            super(itemView);
             myTagTextView = itemView.findViewById(R.id.mytag);
        }
    }

    /**
     * Selected style uses the text_color_start and text_color_end resources plus the big_zi_bg
     * background.
     */
    public void setZi(GradientTextView textView){
        textView.setColor(R.color.text_color_start,R.color.text_color_end);
        textView.setBackgroundResource(R.drawable.big_zi_bg);
    }
    /**
     * Unselected style passes gray_808 for both colors and uses the big_gray_bg background.
     */
    public void setGray(GradientTextView textView){
        textView.setColor(R.color.gray_808,R.color.gray_808);
        textView.setBackgroundResource(R.drawable.big_gray_bg);
    }
}
