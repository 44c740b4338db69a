/*
 * Shows a fixed eight-row store page in a RecyclerView. Each position maps to one view type, and
 * each type inflates its own header layout and wraps it in a holder. All setup runs in the holder
 * constructors: nested RecyclerViews get their layout managers, spacing decorations and child
 * adapters once, when the holder is created. onBindViewHolder adds nothing per position. The
 * listData given to the constructor feeds the nested lists of StoreHolderHolder7 and
 * StoreHolderHolder. StoreHolderHolder3, 4 and 5 show fixed lists that they build themselves.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;

import java.util.ArrayList;

public class StoreHolderRvEndAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type keys returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct. ITEM7 is never tested by name and is handled by the final else branch.
     */
    public static final int ITEM1 = 1;
    public static final int ITEM2 = 2;
    public static final int ITEM3 = 3;
    public static final int ITEM4 = 4;
    public static final int ITEM5 = 5;
    public static final int ITEM6 = 6;
    public static final int ITEM7 = 7;

    private final Context mContext;
    /**
     * Held by reference and handed to the nested adapters of StoreHolderHolder7 and
     * StoreHolderHolder; it does not drive this adapter's own item count.
     */
    private final ArrayList<String> listData;

    /**
     * Scratch list. StoreHolderHolder3, 4 and 5 each build their own list for their nested
     * adapter rather than using this one.
     */
    ArrayList<String> arrayList  = new ArrayList<>();

    /**
     * Both references are kept as given; the list is not copied here.
     */
    public StoreHolderRvEndAdapter(Context mContext, ArrayList<String> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every layout is inflated against the parent with attachToRoot false, so its root layout
        // params are resolved while RecyclerView still attaches the view itself. ITEM6 builds
        // StoreHolderHolder7, and any other type, including ITEM7, gets the end layout.
        if (viewType == ITEM1) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header2, parent, false);
            return new StoreHolderHolder1(itemView);
        } else if (viewType == ITEM2){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header3, parent, false);
            return new StoreHolderHolder2(itemView);
        }else if (viewType == ITEM3){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header4, parent, false);
            return new StoreHolderHolder3(itemView);
        }else if (viewType == ITEM4){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header5, parent, false);
            return new StoreHolderHolder4(itemView);
        }else if (viewType == ITEM5){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header6, parent, false);
            return new StoreHolderHolder5(itemView);
        }else if (viewType == ITEM6){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header7, parent, false);
            return new StoreHolderHolder7(itemView);
        }
        else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header_end, parent, false);
            return new StoreHolderHolder(itemView);
        }

    }


    /**
     * Content is set only when a holder is constructed, so a holder that is recycled shows exactly
     * what it was built with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is eight whatever listData holds; with an empty list there are still eight
        // rows, and the nested lists are simply empty.
        return 8;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 5 give types 1 to 6, and any position from 6 upward gives ITEM7, so
        // positions 6 and 7 both show the end section, each with its own holder.
        if (position == 0) {
            return ITEM1;
        } else if (position == 1){
            return ITEM2;
        }else if (position == 2){
            return ITEM3;
        }else if (position == 3) {
            return ITEM4;
        }else if (position == 4){
            return ITEM5;
        }else if (position == 5){
            return ITEM6;
        }else{
            return ITEM7;
        }

    }

    /**
     * Holder for ITEM6: a titled section with a two-column grid that InterestedAdapter fills from
     * listData.
     */
    class StoreHolderHolder7 extends RecyclerView.ViewHolder {
        private RelativeLayout rlTopHeader7;
        private TextView tvTopScripte,tvMoreHeader5;
        private ImageView ivGoHeader5;
        private RecyclerView recyHeader7;

        public StoreHolderHolder7(View view) {
            super(view);
            rlTopHeader7 = (RelativeLayout) view.findViewById(R.id.rl_top_header7);
            tvTopScripte = (TextView) view.findViewById(R.id.tv_top_scripte);
            tvMoreHeader5 = (TextView) view.findViewById(R.id.tv_more_header5);
            ivGoHeader5 = (ImageView) view.findViewById(R.id.iv_go_header5);

            recyHeader7 = (RecyclerView) view.findViewById(R.id.recy_header7);

            tvTopScripte.setText("感兴趣");
            // The spacing decoration below picks the column from position parity, which matches
            // the real column only while the span count stays 2 and each item spans one cell.
            recyHeader7.setLayoutManager(new GridLayoutManager(mContext, 2));

            //设置分割线
            recyHeader7.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // Example: position 4 is in the left column and gets 6dp on top and 3dp on the
                    // right; position 5 gets 3dp on the left and 6dp on top, so the gap between
                    // the columns is 6dp. A NO_POSITION value of -1 gives -1 for % 2 in Java and
                    // falls into the else branch.
                    if (layoutParams.getViewAdapterPosition() % 2 == 0) {
                        //一排有2个item，先判断左边的item
                        // 第一列左不右
//                        dp转像素，文字就不用转
                        outRect.set(0, DimenUtils.dp2px(6), DimenUtils.dp2px(3), 0);
                    } else {
                        // 第二列右不左
                        outRect.set(DimenUtils.dp2px(3), DimenUtils.dp2px(6), 0, 0);
                    }

                }
            });
            recyHeader7.setAdapter(new InterestedAdapter(mContext, listData));
        }

    }

    /**
     * Holder for ITEM5: a titled five-column grid of seven fixed entries shown by
     * RecommendRvAdapter.
     */
    class StoreHolderHolder5 extends RecyclerView.ViewHolder {

        RecyclerView rv_header6;
        TextView banyuajiao;

        public StoreHolderHolder5(View itemView) {
            super(itemView);
            ArrayList<String> arrayList = new ArrayList<>();
            // Seven entries in five columns make one full row and a second row of two.
            for (int i = 0;i<7;i++){
                arrayList.add("oooo"+i);
            }
            rv_header6 = (RecyclerView) itemView.findViewById(R.id.rv_header6);
            banyuajiao = (TextView) itemView.findViewById(R.id.banyuajiao);
            banyuajiao.setText("推荐店铺");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            rv_header6.setLayoutManager(gridLayoutManager);
            RecommendRvAdapter adapter = new RecommendRvAdapter(mContext, arrayList);
            rv_header6.setAdapter(adapter);



        }
    }

    /**
     * Holder for ITEM4: a two-column grid of four fixed entries shown by
     * StoreHolderHolder4Adapter, with the same parity-based spacing as the other grids.
     */
    class StoreHolderHolder4 extends RecyclerView.ViewHolder {
        private RelativeLayout rlTopHeader5;
        private TextView tvMoreHeader5;
        private ImageView ivGoHeader5;
        private RecyclerView recyHeader5;

        public StoreHolderHolder4(View view) {
            super(view);
            ArrayList<String> arrayList = new ArrayList<>();
            // Four entries fill exactly two rows of two.
            for (int i = 0;i<4;i++){
                arrayList.add("oooo"+i);
            }
            rlTopHeader5 = (RelativeLayout) view.findViewById(R.id.rl_top_header5);
            tvMoreHeader5 = (TextView) view.findViewById(R.id.tv_more_header5);
            ivGoHeader5 = (ImageView) view.findViewById(R.id.iv_go_header5);
            recyHeader5 = (RecyclerView) view.findViewById(R.id.recy_header5);

            // Span count 2 is what the parity test in the decoration below relies on.
            recyHeader5.setLayoutManager(new GridLayoutManager(mContext, 2));
            //设置分割线
            recyHeader5.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    if (layoutParams.getViewAdapterPosition() % 2 == 0) {
                        //一排有2个item，先判断左边的item
                        // 第一列左不右
//                        dp转像素，文字就不用转
                        outRect.set(0, DimenUtils.dp2px(6), DimenUtils.dp2px(3), 0);
                    } else {
                        // 第二列右不左
                        outRect.set(DimenUtils.dp2px(3), DimenUtils.dp2px(6), 0, 0);
                    }

                }
            });
            recyHeader5.setAdapter(new StoreHolderHolder4Adapter(mContext, arrayList));
        }

    }


    /**
     * Holder for ITEM3: a sideways-scrolling strip shown by StoreHolderHolder3Adapter.
     */
    class StoreHolderHolder3 extends RecyclerView.ViewHolder {
        private RelativeLayout rlTopHeader4;
        private TextView tvMoreHeader4;
        private ImageView ivGoHeader4;
        private RecyclerView recyHeader4;

        public StoreHolderHolder3(View view) {
            super(view);
            // Six entries for the horizontal strip, in a list owned by this holder.
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0;i<6;i++){
                arrayList.add("oooo"+i);
            }
            rlTopHeader4 = (RelativeLayout) view.findViewById(R.id.rl_top_header4);
            tvMoreHeader4 = (TextView) view.findViewById(R.id.tv_more_header4);
            ivGoHeader4 = (ImageView) view.findViewById(R.id.iv_go_header4);
            recyHeader4 = (RecyclerView) view.findViewById(R.id.recy_header4);
            // Horizontal and not reversed, so the strip scrolls left to right inside the vertical
            // outer list.
            recyHeader4.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyHeader4.setAdapter(new StoreHolderHolder3Adapter(mContext, arrayList));
        }

    }


    /**
     * Holder for ITEM2; it only keeps the inflated view, and this adapter sets nothing in it.
     */
    class StoreHolderHolder2 extends RecyclerView.ViewHolder {
        public StoreHolderHolder2(View itemView) {
            super(itemView);
        }
    }


    /**
     * Holder for ITEM1; like StoreHolderHolder2, it only carries the inflated layout.
     */
    class StoreHolderHolder1 extends RecyclerView.ViewHolder {
        public StoreHolderHolder1(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the default type, used at positions 6 and 7: a titled two-column grid that
     * StoreHolderHolderAdapter fills from listData. Each of the two holders builds its own child
     * adapter over the same list.
     */
    class StoreHolderHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_end;
        private RelativeLayout rlTopHeader7;
        private TextView tvTopScripte;
        private TextView tvMoreHeader5;
        private ImageView ivGoHeader5;
        public StoreHolderHolder(View itemView) {
            super(itemView);

            rv_end = (RecyclerView) itemView.findViewById(R.id.rv_end);
            rlTopHeader7 = (RelativeLayout) itemView.findViewById(R.id.rl_top_header7);
            tvTopScripte = (TextView) itemView.findViewById(R.id.tv_top_scripte);
            tvMoreHeader5 = (TextView) itemView.findViewById(R.id.tv_more_header5);
            ivGoHeader5 = (ImageView) itemView.findViewById(R.id.iv_go_header5);

            tvTopScripte.setText("推荐商品");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rv_end.setLayoutManager(gridLayoutManager);
            // The adapter is created here but attached only after the spacing decoration has been
            // added.
            StoreHolderHolderAdapter adapter = new StoreHolderHolderAdapter(mContext, listData);
            //设置分割线
            rv_end.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // Same spacing as the other two-column grids: even positions get the 3dp gap
                    // on their right and odd positions on their left, with 6dp above each item.
                    if (layoutParams.getViewAdapterPosition() % 2 == 0) {
                        //一排有2个item，先判断左边的item
                        // 第一列左不右
//                        dp转像素，文字就不用转
                        outRect.set(0, DimenUtils.dp2px(6), DimenUtils.dp2px(3), 0);
                    } else {
                        // 第二列右不左
                        outRect.set(DimenUtils.dp2px(3), DimenUtils.dp2px(6), 0, 0);
                    }

                }
            });
            rv_end.setAdapter(adapter);



        }
    }




}
