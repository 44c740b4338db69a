/*
 * Shows a two-column grid of ten placeholder strings below two inflated header views.
 * Pull-to-refresh is off and the list is marked as having no more pages, so it never loads
 * further. The back icon closes the screen.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.mime.service.adapter.ConfirmReceiveAdapter;

import java.util.ArrayList;

public class ConfirmReceiveActivity extends BaseActivityNoToobar implements View.OnClickListener {


    @BindView(R.id.recy_confirm_receive)
    XRecyclerView recyConfirmReceive;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_receive);
        ButterKnife.bind(this);
        setData();

    }

    ArrayList<String> arrayList = new ArrayList<>();

    private void setData() {

        // Fills the grid with "i0" through "i9".
        for (int i = 0; i < 10; i++) {
            arrayList.add("i" + i);
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyConfirmReceive.setLayoutManager(manager);
        // Headers are added in call order, so the header2 layout comes before the other header.
        addHead2();
        addhead();
        // Marks the list as complete, so no load-more is attempted for this fixed data.
        recyConfirmReceive.setNoMore(true);
        recyConfirmReceive.setPullRefreshEnabled(false);
        ConfirmReceiveAdapter confirmReceiveAdapter = new ConfirmReceiveAdapter(this, arrayList);
        recyConfirmReceive.setAdapter(confirmReceiveAdapter);
    }

    private void addhead() {
        // Inflated with no parent and without attaching; the list adds the view itself as a
        // header.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_header_confirm_receive, null, false);
        recyConfirmReceive.addHeaderView(view);

    }

    private void addHead2() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_header2_confirm_receive, null, false);
        recyConfirmReceive.addHeaderView(view);
    }


    /**
     * Wired to the back icon by the binding class; only that id closes the screen.
     */
    @OnClick({R.id.iv_myinfo_back})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_myinfo_back) {
            finish();
        }
    }


}
