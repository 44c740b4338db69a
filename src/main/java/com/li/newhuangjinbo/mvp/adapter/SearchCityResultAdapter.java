/*
 * Lists city search results by name. A tap posts a CityEvent with that city's id and name on the
 * default EventBus, then closes the hosting ActSelectCity. setData must run before the list is
 * shown, since cityResuleList starts null and getItemCount reads its size.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.CityEvent;
import com.li.newhuangjinbo.mvp.moudle.CityBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActSelectCity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchCityResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<CityBean> cityResuleList;
    public SearchCityResultAdapter(Context context) {
        mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
   View view=     View.inflate(mContext,R.layout.searchcity_item,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Final so the click listener below can use this row's city.
        final CityBean cityBean = cityResuleList.get(position);
        MyViewHolder viewholder= (MyViewHolder) holder;
        viewholder.tv_cityname.setText(cityBean.cityName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityEvent cityEvent = new CityEvent();
                // addressid is turned into text and parsed back, so its text form must be a plain
                // decimal integer or parseLong throws NumberFormatException.
                cityEvent.cityId = Long.parseLong(cityBean.addressid+"");
                cityEvent.cityName = cityBean.cityName;
                // The event is posted before the screen finishes. The context given to the
                // constructor must be an ActSelectCity for the cast on the next line to succeed.
                EventBus.getDefault().post(cityEvent);
                //再次退出搜索页面
                ((ActSelectCity)mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityResuleList.size();
    }
    public  void setData(ArrayList<CityBean> list){
        // Keeps the given list itself and does not notify, so the caller must trigger the redraw.
        this.cityResuleList=list;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cityname;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_cityname = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
