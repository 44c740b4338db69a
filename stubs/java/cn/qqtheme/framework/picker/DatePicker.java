// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.DatePicker): a picker of a date. Its one mode here,
// YEAR_MONTH, offers a year from a range and a month, and reports them as text ("2018", "03").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends PickerDialog {
    public static final int YEAR_MONTH = 1;
    private int startYear = 1970;
    private int endYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedYear = endYear;
    private int selectedMonth = 1;
    private OnDatePickListener listener;
    private Wheel years;
    private Wheel months;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    /**
     * The mode is ignored, so the picker always offers a year and a month, whereas AndroidPicker's
     * other modes also show a day.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        List<String> yearItems = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            yearItems.add(String.valueOf(year));
        }
        List<String> monthItems = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            monthItems.add(String.format(Locale.US, "%02d", month));
        }
        years = new Wheel(yearItems, selectedYear - startYear);
        months = new Wheel(monthItems, selectedMonth - 1);
        return row(years, months);
    }

    @Override
    protected void onSubmit() {
        if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(years.getPicked(), months.getPicked());
        }
    }
}
