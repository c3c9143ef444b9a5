/*
 * Lets the user choose a day and a half-hour service slot, then returns the choice to the caller
 * as the activity result. onCreate enqueues a request for the service hours, sets default hours
 * from AppointTimeHelper, labels the day buttons, and wires the grid and day listeners. The
 * request's callback, on success or failure, builds today's slots and may move the choice to the
 * next day. The opening hours, service length, booking delay, same-day flag and selected date are
 * shared fields that both the callback and the day listener feed into rebuildTimeItems. Confirming
 * puts request_time and display_time into the result Intent.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.AppointmentTimeBean;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.TimeItem;
import com.ralsarex.smxc.bean.WcwAppointmentTime;
import com.ralsarex.smxc.util.AppointTimeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderAppointTimeActivity extends HuijiaActivity {

    /**
     * 时间
     */
    private TimeItemAdapter timeAdapter;
    /**
     * The date the slots are built for; selectedMonth keeps Calendar's zero-based month.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * Opening window; the defaults come from AppointTimeHelper, and a non-empty response replaces
     * them.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Only set from the response; while false, every slot built for today is disabled.
     */
    private boolean appointmentToday;

    /**
     * Length of one service, added to a slot's start to get its end time; a response replaces this
     * default.
     */
    private int serviceMinutes = 40;

    /**
     * 延迟时间，分钟
     */
    private int delayMinutes = 60;

    private String[] dayLabels = new String[5];
    private ArrayList<TimeItem> timeItems = new ArrayList<>();
    /**
     * Day of the month at launch; a selected date with the same day number counts as today when
     * slots are built.
     */
    private int todayDay;

    @Bind(R.id.gv_time)
    GridView mGvTime;
    @Bind(R.id.rg_day_wrapper)
    RadioGroup mRgDayWrapper;
    @Bind(R.id.tv_service_time)
    TextView mTvServiceTime;

    /**
     * Null until an enabled slot is tapped, and reset to null whenever the day changes.
     */
    private TimeItem selectedItem;
    private AppointTimeHelper timeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_appoint_time);

        loadAppointTimes();

        timeHelper = new AppointTimeHelper();
        startHour = timeHelper.getStartHour();
        startMinute = timeHelper.getStartMinute();
        endHour = timeHelper.getEndHour();
        endMinute = timeHelper.getEndMinute();

        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DATE);
        selectedDay = todayDay;

        timeAdapter = new TimeItemAdapter(this);
        fillDayLabels();

        mGvTime.setAdapter(timeAdapter);
        // Taps on disabled slots are ignored; a tap on an enabled one records it and redraws the
        // grid so the highlight moves.
        mGvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (timeItems.get(position).enable) {
                    selectedItem = timeItems.get(position);
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
        mRgDayWrapper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                Calendar calendar = Calendar.getInstance();

                // The four later-day buttons add one to four days; any other id leaves the date at
                // today.
                switch (checkedId) {
                    case R.id.rb_day_1:
                        calendar.add(Calendar.DATE, 1);
                        break;
                    case R.id.rb_day_2:
                        calendar.add(Calendar.DATE, 2);
                        break;
                    case R.id.rb_day_3:
                        calendar.add(Calendar.DATE, 3);
                        break;
                    case R.id.rb_day_4:
                        calendar.add(Calendar.DATE, 4);
                        break;


                }

                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DATE);
                // The old slot belongs to the previous day, so the choice is cleared before the
                // grid is rebuilt.
                selectedItem = null;

                rebuildTimeItems();
                timeAdapter.setItems(timeItems);


            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onConfirmClick() {
        // Confirming without a chosen slot only shows a prompt and keeps the screen open.
        if (selectedItem == null) {
            ToastUtils.show("请选择时间");
            return;
        }

        Intent resultIntent = new Intent();
        // request_time uses the slot's start and the zero-based month as stored; display_time
        // joins the formatted date with the slot label, such as 09:00-09:40.
        resultIntent.putExtra("request_time", DateUtils.formatRequestTime(selectedYear, selectedMonth, selectedDay, selectedItem.startHour, selectedItem.startMinute));
        resultIntent.putExtra("display_time", DateUtils.formatDisplayDate(selectedYear, selectedMonth, selectedDay) + " " + selectedItem.time);
        setResult(RESULT_OK, resultIntent);
        finish();

    }

    /**
     * 展示开始时间和结束时间
     */
    class TimeListAdapter extends BaseAdapter {
        /**
         * Rows show startTime:00-endTime:00, and only rows whose available value is "1" are
         * enabled and coloured; the row at selectedPosition gets the selected background.
         */
        private List<AppointmentTimeBean.TimeListBean> timeList;
        private int selectedPosition;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public TimeListAdapter(List<AppointmentTimeBean.TimeListBean> timeList) {
            this.timeList = timeList;
        }

        @Override
        public int getCount() {
            return timeList.size();
        }

        @Override
        public Object getItem(int position) {
            return timeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(OrderAppointTimeActivity.this, R.layout.item_home_product_promote, null);
                holder = new ViewHolder();
                holder.timeText = (TextView) convertView.findViewById(R.id.fl_1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.timeText.setText(timeList.get(position).getStartTime() + ":00" + "-" + timeList.get(position).getEndTime() + ":00");
            if (timeList.get(position).getAvailable().equals("1")) {
                holder.timeText.setEnabled(true);
                holder.timeText.setTextColor(getResources().getColor(R.color.red_card_comment));
                holder.timeText.setBackgroundResource(selectedPosition == position ? R.drawable.wb_order_succ : 2130838198);
                //查找点击的数据
                selectedYear = timeList.get(selectedPosition).getStartTime();
                selectedMonth = timeList.get(selectedPosition).getEndTime();
            } else {
                holder.timeText.setEnabled(false);
                holder.timeText.setBackgroundResource(2130838192);
                holder.timeText.setTextColor(getResources().getColor(R.color.gray_ee));
            }


            return convertView;
        }

        class ViewHolder {
            private TextView timeText;

        }
    }

    /**
     * Five labels start at today: today and tomorrow get fixed words, later days get their
     * weekday, and each adds a new line plus the month and day, with one added to the zero-based
     * month so month index 0 shows as 1月.
     */
    private void fillDayLabels() {

        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < dayLabels.length; i++) {
            String label;
            if (i == 0) {
                label = "今天\n";
            } else if (i == 1) {
                label = "明天\n";
            } else
                label = weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + "\n";

            label += (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日";
            dayLabels[i] = label;
            calendar.add(Calendar.DATE, 1);
        }

        // Labels go to the group's children in order, so the group must hold at most five
        // children, and each must be a RadioButton.
        for (int i = 0; i < mRgDayWrapper.getChildCount(); i++) {
            RadioButton child = (RadioButton) mRgDayWrapper.getChildAt(i);
            child.setText(dayLabels[i]);
        }
    }

    /**
     * Builds a half-hour grid from startHour through endHour, with no :30 slot in the last hour and
     * no :00 slot in the first hour when it opens later in that hour. For example, 8 to 18 gives 21
     * slots and 8:30 to 18 gives 20.
     */
    private void rebuildTimeItems() {
        timeItems.clear();

        // Only startMinute is checked here; endMinute does not limit which slots are built.
        for (int hour = startHour; hour <= endHour; ++hour) {
            if (hour > startHour || startMinute == 0) {
                addTimeItem(hour, 0);
            }
            if (hour < endHour) {
                addTimeItem(hour, 30);
            }
        }
    }

    private void addTimeItem(int hour, int minute) {
        TimeItem item = new TimeItem();
        item.startHour = hour;
        item.startMinute = minute;
        // Calendar arithmetic carries minutes into hours, so 17:30 plus 40 minutes gives 18:10 and
        // the label 17:30-18:10.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.add(Calendar.MINUTE, serviceMinutes);
        item.endHour = calendar.get(Calendar.HOUR_OF_DAY);
        item.endMinute = calendar.get(Calendar.MINUTE);
        // Start minutes are only 0 or 30, so only "00" needs writing out; hours and end minutes
        // under 10 get a leading zero, as in 09:00-09:40.
        item.time = (item.startHour < 10 ? "0" + item.startHour : item.startHour) + ":" + (item.startMinute == 0 ? "00" : item
                .startMinute) + "-" + (item.endHour < 10 ? "0" + item.endHour : item.endHour) + ":" + (item.endMinute < 10 ? "0" + item.endMinute : item.endMinute);

        // For today, a slot opens only if same-day booking is on and isTimeEnabled passes; for
        // other days enable is not set here.
        if (selectedDay == todayDay) {
            if (appointmentToday) {
                item.enable = isTimeEnabled(item.startHour, item.startMinute);
            } else {
                item.enable = false;
            }
        }

        // The index in timeItems, which the grid adapter compares to find the selected slot.
        item.position = timeItems.size();
        timeItems.add(item);
    }

    private void loadAppointTimes() {
        // Sends the catalog_list and productIds extras from the launching Intent.
        ApiClient.getInstance().getService().getAppointmentTimesByCatalog(getIntent().getStringExtra("catalog_list"), getIntent().getStringExtra("productIds")).enqueue(new ApiCallback<ArrayList<WcwAppointmentTime>>(this) {
            @Override
            public void onSuccess(ArrayList<WcwAppointmentTime> data) {
                // Only the first entry is used; an empty list leaves the defaults in place,
                // including same-day booking off.
                if (!CollectionUtils.isEmpty(data)) {
                    WcwAppointmentTime time = data.get(0);
                    serviceMinutes = time.getServiceMin();
                    // Shows about N minutes, for example 约40分钟 for a 40-minute service.
                    mTvServiceTime.setText("约" + serviceMinutes + "分钟");
                    startHour = AppointTimeHelper.parseHour(time.getStartTime());
                    startMinute = AppointTimeHelper.parseMinute(time.getStartTime());
                    endHour = AppointTimeHelper.parseHour(time.getEndTime());
                    endMinute = AppointTimeHelper.parseMinute(time.getEndTime());
                    delayMinutes = time.getDelayAmountMinute();
                    appointmentToday = time.getIsAppointmentToday() != 0;
                }

                rebuildTimeItems();
                timeAdapter.setItems(timeItems);
                selectFirstAvailable();
            }

            @Override
            public void onFailure(String code, String e) {
                // On failure the slots are still built from the defaults, so today's slots are
                // disabled and selectFirstAvailable checks the second day button, labelled
                // tomorrow.
                rebuildTimeItems();
                timeAdapter.setItems(timeItems);
                selectFirstAvailable();
            }
        });
    }

    /**
     * The earliest open slot is now plus delayMinutes, moved to the next half hour. For example,
     * 10:20 gives 11:20 and then 11:30, and 10:40 gives 11:40 and then 12:00. A result of exactly
     * :30 stays at :30. A result past midnight leaves no slot open today.
     */
    private boolean isTimeEnabled(int hour, int minute) {
        boolean enable = false;

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, delayMinutes);
        int nextEnabledHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nextEnabledMin = calendar.get(Calendar.MINUTE) > 30 ? 0 : 30;
        if (calendar.get(Calendar.MINUTE) > 30) {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            nextEnabledHour = calendar.get(Calendar.HOUR_OF_DAY);
            nextEnabledMin=0;
        } else {
            nextEnabledMin=30;
        }
        // The comparison is with a fresh current time, so crossing into a new year also counts as
        // a different day.
        if (calendar.get(Calendar.DAY_OF_YEAR)
                != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            return false;
        }

        // Slots that start after the closing time are closed; with an end of 18:00, an 18:00 start
        // still passes.
        if ((hour > endHour) || (hour == endHour && minute > endMinute)) {
            return false;
        }
        // With an earliest open time of 11:30, an 11:00 slot fails and an 11:30 slot passes.
        if (hour < nextEnabledHour || (hour == nextEnabledHour && minute < nextEnabledMin)) {
            return false;
        }


        return true;
    }

    /**
     * Picks no slot itself. When today has no enabled slot or same-day booking is off, it checks
     * the second day button, which fires the day listener; when booking is off it also hides the
     * first day button.
     */
    private void selectFirstAvailable() {
        boolean hasAvailableTime = false;
        for (TimeItem item : timeItems) {
            if (item.enable) {
                hasAvailableTime = true;
                break;
            }
        }

        if (!hasAvailableTime || !appointmentToday) {
            if (!appointmentToday) {
                mRgDayWrapper.getChildAt(0).setVisibility(View.GONE);
            }
            ((RadioButton) mRgDayWrapper.getChildAt(1)).setChecked(true);
        }
    }

    /**
     * Maps a Calendar weekday constant to its Chinese name; any other value gives null.
     */
    private String weekdayName(int day) {
        String name = null;

        switch (day) {
            case Calendar.SUNDAY:
                name = "星期日";
                break;
            case Calendar.MONDAY:
                name = "星期一";
                break;
            case Calendar.TUESDAY:
                name = "星期二";
                break;
            case Calendar.WEDNESDAY:
                name = "星期三";
                break;
            case Calendar.THURSDAY:
                name = "星期四";
                break;
            case Calendar.FRIDAY:
                name = "星期五";
                break;
            case Calendar.SATURDAY:
                name = "星期六";
                break;
        }

        return name;
    }


    /**
     * Enabled slots use the primary text colour and, when their position matches selectedItem, the
     * selected background; disabled slots get gray text and a disabled background.
     */
    class TimeItemAdapter extends BaseListAdapter<TimeItem> {

        public TimeItemAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // Views are reused when the grid passes one back, so every branch below resets the
                // enabled state, colour and background.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_appoint_time, parent, false);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.tv_appoint_time);
            TimeItem item = items.get(position);
            textView.setText(item.time);
            if (item.enable) {

                textView.setEnabled(true);
                textView.setTextColor(getResources().getColor(R.color.primaryTextColor));
                if (selectedItem != null && item.position == selectedItem.position) {
                    textView.setBackgroundResource(R.drawable.shape_rect_primary);
                } else {
                    textView.setBackgroundResource(R.drawable.sltr_rect_red_gray);
                }
            } else {
                textView.setEnabled(false);
                textView.setBackgroundResource(R.drawable.sltr_gray_disable);
                textView.setTextColor(getResources().getColor(R.color.gray_ccc));
            }

            return convertView;
        }
    }
}
