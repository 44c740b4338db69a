// Stand-in for AndroidPicker (cn.qqtheme.framework): the part its pickers share, a dialog at the bottom of the
// screen with a bar (cancel, title, submit) over the picker's lists. Submit reports the pick and closes the dialog;
// cancel only closes it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public abstract class PickerDialog {
    private final Activity activity;
    private CharSequence title = "";
    private int submitColor = Color.BLUE;
    private int cancelColor = Color.GRAY;
    private int topBackgroundColor = Color.WHITE;
    private boolean topLineVisible = true;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private int lineColor = Color.LTGRAY;
    private Dialog dialog;

    protected PickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setSubmitTextColor(int color) {
        submitColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelColor = color;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    /** Colours of the picked item and of the others. */
    public void setTextColor(int selected, int normal) {
        selectedTextColor = selected;
        normalTextColor = normal;
    }

    /** Colour of the lines between the items. */
    public void setLineColor(int color) {
        lineColor = color;
    }

    /** The lists the user picks from, side by side. */
    protected abstract View makeCenterView();

    /** Reports the pick to the listener. */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(topBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(bar, "取消", cancelColor, 0);
        TextView titleView = barText(bar, title, Color.BLACK, 1);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = barText(bar, "确定", submitColor, 0);
        root.addView(bar);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(lineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.show();
    }

    private TextView barText(LinearLayout bar, CharSequence text, int color, float weight) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** A list of items of which one is picked: a tap picks an item, shown in the selected colour. */
    protected class Wheel extends ListView {
        private final List<String> items;
        private int picked;

        protected Wheel(final List<String> items, int selectedIndex) {
            super(activity);
            this.items = items;
            picked = Math.max(0, Math.min(selectedIndex, items.size() - 1));
            setDivider(new ColorDrawable(lineColor));
            setDividerHeight(1);
            setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
                    view.setText(items.get(position));
                    view.setGravity(Gravity.CENTER);
                    int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
                    view.setPadding(pad, pad, pad, pad);
                    view.setTextColor(position == picked ? selectedTextColor : normalTextColor);
                    return view;
                }
            });
            // Only a tap changes the pick. Scrolling does not, unlike AndroidPicker's wheel, where
            // the item that comes to rest in the centre is the one picked.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    picked = position;
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                }
            });
            setSelection(picked);
        }

        protected int getPickedIndex() {
            return picked;
        }

        protected String getPicked() {
            return items.isEmpty() ? null : items.get(picked);
        }
    }

    /** Lays the wheels side by side, five items high. */
    protected View row(Wheel... wheels) {
        LinearLayout row = new LinearLayout(activity);
        int height = (int) (5 * 44 * activity.getResources().getDisplayMetrics().density);
        for (Wheel wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        }
        return row;
    }
}
