/*
 * Backs an expandable list in which each group is a WareModel and each child is one of its course
 * sections. Views are recycled through holder objects kept as view tags. setSelectedPosition
 * stores which child is highlighted and whether playback is stopped, and getChildView reads that
 * state on every bind to choose colors and the play or pause icon. The learn-time line is built by
 * getLimitTimeString from the section's date and time strings.
 */
package com.velmemex.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.course.R;
import com.velmemex.course.Utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseCatalogAdapter extends BaseExpandableListAdapter {
    /**
     * Takes two %s slots, filled with the start and end text by getLimitLearnTime.
     */
    private static final String FORMAT_VALID_LEARN_TIME = "\u5b66\u4e60\u65f6\u95f4\uff1a%s\u81f3%s";
    private final List<CourseWareBean.WareModel> models;
    private Context mContext;
    /**
     * -1 means no child is highlighted, since no real position matches it.
     */
    private int checkedGroupPosition = -1;
    private int checkedChildPosition = -1;
    /**
     * true shows the play icon on the highlighted row, false shows the pause icon.
     */
    private boolean isStopPlaying;

    public CourseCatalogAdapter(Context context, List<CourseWareBean.WareModel> models) {
        this.models = models;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return models.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as having no children; a non-null group must return a non-null
        // section list.
        return models.get(groupPosition) == null ? 0 : models.get(groupPosition).getCourseSectionList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return models.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return models.get(groupPosition).getCourseSectionList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return models.get(groupPosition).getWareId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return models.get(groupPosition).getCourseSectionList().get(childPosition).getSectionId();
    }

    @Override
    public boolean hasStableIds() {
        // Because ids are declared stable, the ware and section ids used as group and child ids
        // must stay unique and unchanged for the same items across data changes.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A new view is inflated once and its holder kept as the tag; recycled views reuse that
        // holder instead of repeating the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_play_chapter, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.chapterName = (TextView) convertView.findViewById(R.id.chapter_name);
            groupViewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.chapter_right_arrow);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.chapterName.setText(models.get(groupPosition).getWareName());
        // The arrow is set on every call because a recycled view may still show the other state.
        if (isExpanded) {
            groupViewHolder.arrowImage.setImageResource(R.mipmap.course_chapter_arrow_down);
        } else {
            groupViewHolder.arrowImage.setImageResource(R.mipmap.course_chapter_arrow_right);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_play_section, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.newSectionImg = (ImageView) convertView.findViewById(R.id.section_is_new);
            childViewHolder.sectionName = (TextView) convertView.findViewById(R.id.section_name);
            childViewHolder.playImg = (ImageView) convertView.findViewById(R.id.section_right_play_image);
            childViewHolder.maintain = (TextView) convertView.findViewById(R.id.section_maintain);
            childViewHolder.validLearTime = (TextView) convertView.findViewById(R.id.valid_learn_time);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        CourseWareBean.CourseSection courseSection = models.get(groupPosition).getCourseSectionList().get(childPosition);
        if (courseSection != null) {
            // Sections with video show the play icon; the others hide it and show the maintain
            // text instead.
            if (courseSection.isHasVideo()) {
                childViewHolder.playImg.setVisibility(View.VISIBLE);
                childViewHolder.maintain.setVisibility(View.GONE);
            } else {
                childViewHolder.playImg.setVisibility(View.GONE);
                childViewHolder.maintain.setVisibility(View.VISIBLE);
            }
            // Both positions must match; with the default -1 values no row is highlighted.
            if (checkedGroupPosition == groupPosition && checkedChildPosition == childPosition) {
                childViewHolder.sectionName.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
                if (isStopPlaying) {
                    childViewHolder.playImg.setImageResource(R.mipmap.course_capter_play);
                } else {
                    childViewHolder.playImg.setImageResource(R.mipmap.course_chapter_pause);
                }

                // An empty start time means no time limit, so the line is hidden; otherwise the
                // text is built as in the other branch and only its color differs.
                if (courseSection.getLimitStartTimeStr().isEmpty()) {
                    childViewHolder.validLearTime.setVisibility(View.GONE);
                } else {
                    String learnTimeStr = getLimitTimeString(courseSection.getLimitStartDateStr(), courseSection.getLimitEndDateStr(), courseSection.getLimitStartTimeStr(), courseSection.getLimitEndTimeStr());
                    childViewHolder.validLearTime.setText(learnTimeStr);
                    childViewHolder.validLearTime.setVisibility(View.VISIBLE);
                    childViewHolder.validLearTime.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
                }

            } else {
                // Each row that is not highlighted gets the play icon and the normal title color,
                // undoing any highlight left on a recycled view.
                childViewHolder.playImg.setImageResource(R.mipmap.course_capter_play);
                childViewHolder.sectionName.setTextColor(mContext.getResources().getColor(R.color.main_title_bar_text_color));

                if (courseSection.getLimitStartTimeStr().isEmpty()) {
                    childViewHolder.validLearTime.setVisibility(View.GONE);
                } else {
                    String learnTimeStr = getLimitTimeString(courseSection.getLimitStartDateStr(), courseSection.getLimitEndDateStr(), courseSection.getLimitStartTimeStr(), courseSection.getLimitEndTimeStr());
                    childViewHolder.validLearTime.setText(learnTimeStr);
                    childViewHolder.validLearTime.setVisibility(View.VISIBLE);
                    childViewHolder.validLearTime.setTextColor(mContext.getResources().getColor(R.color.main_title_bar_text_color));
                }
            }
            childViewHolder.sectionName.setText(courseSection.getSectionName());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private String getStringTimeDuration(int startTime, int endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
        // Inputs are epoch seconds; casting to long before multiplying by 1000 keeps values beyond
        // about 2.1 million seconds from overflowing int.
        Date startDate = new Date((long) startTime * 1000L);
        Date endDate = new Date((long) endTime * 1000L);
        return simpleDateFormat.format(startDate) + "##" + simpleDateFormat.format(endDate);
    }

    public String getLimitTimeString(String startDateStr,String endDateStr,String startTimeStr,String endTimeStr) {
        // An empty start time means no limit and yields the empty string; startTimeStr must not be
        // null.
        if (startTimeStr.isEmpty()){
            return "";
        }
        String result = "\u5b66\u4e60\u65f6\u95f4\uff1a";
        // Without a start date the limit repeats daily and only the two times are shown.
        if (startDateStr==null||startDateStr.isEmpty()) {
            result = result + "\u6bcf\u5929"+startTimeStr+"\u81f3"+endTimeStr;
        }else {
            String yearPattern = "yyyy-MM-dd";
            // Dates are expected as yyyy-MM-dd; the first four characters are parsed as years, so
            // endDateStr must be non-null and start with four digits or parseInt throws.
            String startYear = startDateStr.substring(0, 4);
            String endYear = endDateStr.substring(0, 4);
            // Ranges spanning two years keep the year as yyyy.MM.dd, while ranges within one year
            // show only MM.dd; both are followed by the start and end times joined by a tilde.
            if (Integer.parseInt(startYear) != Integer.parseInt(endYear)) {
                yearPattern = "yyyy.MM.dd";
                String startStr= DateUtils.transDatePattern(startDateStr,"yyyy-MM-dd",yearPattern);
                String endStr=DateUtils.transDatePattern(endDateStr,"yyyy-MM-dd",yearPattern);
                result =result+startStr+"\u81f3"+endStr+" "+startTimeStr+"~"+endTimeStr;
            }else {
                yearPattern ="MM.dd";
                String startStr= DateUtils.transDatePattern(startDateStr,"yyyy-MM-dd",yearPattern);
                String endStr=DateUtils.transDatePattern(endDateStr,"yyyy-MM-dd",yearPattern);
                result =result+startStr+"\u81f3"+endStr+" "+startTimeStr+"~"+endTimeStr;
            }
        }
        return result;
    }

    public String getLimitLearnTime(int timeStart, int timeEnd, String date) {
        // Takes epoch seconds; a zero at either end or a start later than the end yields the empty
        // string.
        if (timeStart != 0 && timeEnd != 0 && timeStart <= timeEnd) {
            // With no date the times repeat daily, so only hours and minutes are formatted.
            if (TextUtils.isEmpty(date)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String timeStartFix = "\u6bcf\u5929" + simpleDateFormat.format(new Date((long) timeStart * 1000L));
                String timeEndFix = simpleDateFormat.format(new Date((long) timeEnd * 1000L));
                return "\u5b66\u4e60\u65f6\u95f4\uff1a" + timeStartFix + "\u81f3" + timeEndFix;
            } else {
                // SimpleDateFormat renders in the device's default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                String timeStartFix = simpleDateFormat.format(new Date((long) timeStart * 1000L));
                String timeEndFix = simpleDateFormat.format(new Date((long) timeEnd * 1000L));
                String startYear = timeStartFix.substring(0, 4);
                String endYear = timeEndFix.substring(0, 4);
                // When both ends fall in one year, dropping the first five characters removes the
                // yyyy. prefix and leaves MM.dd HH:mm.
                if (startYear.equals(endYear)) {
                    timeStartFix = timeStartFix.substring(5);
                    timeEndFix = timeEndFix.substring(5);
                }
                return String.format(FORMAT_VALID_LEARN_TIME, timeStartFix, timeEndFix);
            }
        }
        return "";
    }

    /**
     * Only stores the state; rows change when getChildView next runs for them.
     */
    public void setSelectedPosition(int mGroupPosition, int mChildPosition, boolean stopPlaying) {
        checkedGroupPosition = mGroupPosition;
        checkedChildPosition = mChildPosition;
        isStopPlaying = stopPlaying;
    }

    /**
     * Holds the views of one group row, found once at inflation.
     */
    static class GroupViewHolder {
        TextView chapterName;
        ImageView arrowImage;
    }

    /**
     * Holds the views of one section row, looked up once at inflation.
     */
    static class ChildViewHolder {
        ImageView newSectionImg;
        TextView sectionName;
        ImageView playImg;
        TextView maintain;
        TextView validLearTime;
    }
}
