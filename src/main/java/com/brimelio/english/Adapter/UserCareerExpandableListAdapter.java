/*
 * Drives an ExpandableListView with read-only profile sections: group 0 lists Career entries and
 * every later group lists Education entries. Each header string in mListDataHeader is also the key
 * into its child map, so getChild, getChildrenCount and getChildView all find children through
 * that header. Edit and delete buttons are hidden in every row, and a child whose id is "temp" is
 * drawn with the empty-row layout. The notifyDataSetChanged override keeps each section from being
 * empty by adding a default Career or Education before the list refreshes.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.Model.profile.Career;
import com.brimelio.english.Model.profile.Education;
import com.brimelio.english.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserCareerExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> mListDataHeader; // header titles
    private boolean isCallFromSearch;
    // child data in format of header title, child title
    private HashMap<String, List<Career>> listCareerChild;
    private HashMap<String, List<Education>> listEducationChild;
    private LayoutInflater mLayoutInflater;
    /**
     * Career start and end dates are parsed with this pattern and printed with fullDate, which
     * drops the time part; hh is the 12-hour field.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    public SimpleDateFormat fullDate = new SimpleDateFormat("yyyy-MM-dd");

    public UserCareerExpandableListAdapter(Context context,
                                           List<String> listDataHeader,
                                           HashMap<String, List<Career>> listCareerChild,
                                           HashMap<String, List<Education>> listEducationChild,
                                           boolean isCallFromSearch) {
        this.isCallFromSearch = isCallFromSearch;

        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.listCareerChild = listCareerChild;
        this.listEducationChild = listEducationChild;
        // getChildView inflates through mLayoutInflater, so a non-null context is needed before
        // rows are drawn; getGroupView fetches its own inflater from mContext.
        if (context != null) {
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The group index decides the child type: 0 reads the career map and any other index the
        // education map, each keyed by the header at that index; callers cast the returned Object
        // back.
        if (groupPosition == 0) {
            return this.listCareerChild.get(this.mListDataHeader.get(groupPosition))
                    .get(childPosititon);
        }
        return this.listEducationChild.get(this.mListDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group, so the same id occurs in different groups.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is never reused and a fresh row is inflated on every call, so the career,
        // education and empty layouts can never be swapped through recycling.
        View childView = null;
        if (groupPosition == 0) {
            final Career career = (Career) getChild(groupPosition, childPosition);
            // getId() must be non-null because equals is called on it; the id "temp" selects
            // row_item_empty.
            if (career.getId().equals("temp")) {
                childView = mLayoutInflater.inflate(R.layout.row_item_empty, parent, false);
            } else {
                childView = mLayoutInflater.inflate(R.layout.row_item_career, parent, false);
                ((TextView) childView.findViewById(R.id.tv_title)).setText(career.getJobTitle());
                ((ImageButton) childView.findViewById(R.id.ibt_edit)).setVisibility(View.GONE);
                ((ImageButton) childView.findViewById(R.id.ibt_delete)).setVisibility(View.GONE);

                ((TextView) childView.findViewById(R.id.tv_company)).setText(career.getCompany());
                ((TextView) childView.findViewById(R.id.tv_location)).setText(career.getLocation());
                ((TextView) childView.findViewById(R.id.tv_currentlyWorking)).setText(career.getWorking());
                TextView tvDuration = (TextView) childView.findViewById(R.id.tv_Duration);
                // Both dates must parse; if either throws ParseException the raw stored strings
                // are shown instead, so the row still gets a duration.
                try {
                    Date currentStartDate = format.parse(career.getStartDate());
                    Date currentEndDate = format.parse(career.getEndDate());
                    //give date format as "yyyy-MM-dd"
                    tvDuration.setText(fullDate.format(currentStartDate) + " - " + fullDate.format(currentEndDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                    tvDuration.setText(career.getStartDate() + " - " + career.getEndDate());
                }
                ((TextView) childView.findViewById(R.id.tv_description)).setText(career.getDescription());

            }
        } else {
            final Education education = (Education) getChild(groupPosition, childPosition);
            if (education.getId().equals("temp")) {
                childView = mLayoutInflater.inflate(R.layout.row_item_empty, parent, false);
            } else {
                childView = mLayoutInflater.inflate(R.layout.row_item_education, parent, false);
                ((TextView) childView.findViewById(R.id.tv_schoolName)).setText(education.getSchool());
                ((TextView) childView.findViewById(R.id.tv_degree)).setText(education.getDegree());
                ((TextView) childView.findViewById(R.id.tv_areaOfStudy)).setText(education.getArea());
                ((TextView) childView.findViewById(R.id.tv_startDate)).setText(education.getStartDate());
                ((TextView) childView.findViewById(R.id.tv_endDate)).setText(education.getEndDate());
                ((TextView) childView.findViewById(R.id.tv_description)).setText(education.getDescription());

                ImageView ivAdd = (ImageView) childView.findViewById(R.id.iv_addCareer);
                ImageButton ibEdit = (ImageButton) childView.findViewById(R.id.ibt_edit_education);
                ImageButton ibDelete = (ImageButton) childView.findViewById(R.id.ibt_delete);
                ibEdit.setVisibility(View.GONE);
                ibDelete.setVisibility(View.GONE);
            }
        }
        return childView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The map must hold a list for every header; the count is that list's size, which
        // notifyDataSetChanged keeps at one or more.
        if (groupPosition == 0) {
            return this.listCareerChild.get(this.mListDataHeader.get(groupPosition))
                    .size();
        }
        return this.listEducationChild.get(this.mListDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mListDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // All headers share one layout, so a recycled header view is reused and only its title and
        // add icon are reset.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_header, parent,
                    false);
        }

        ImageView ivAdd = (ImageView) convertView.findViewById(R.id.iv_addCareer);
        // The add icon is hidden, keeping the headers read-only like the rows.
        ivAdd.setVisibility(View.GONE);

        TextView tvHeaderTitle = (TextView) convertView.findViewById(R.id.tv_heading);
        tvHeaderTitle.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Uses the fixed keys "Career" and "Education", so the maps passed in must hold lists
        // under exactly those keys; the placeholder is added before super.notifyDataSetChanged, so
        // the list redraws with it already present.
        if (listCareerChild.get("Career").size() == 0) {
            listCareerChild.get("Career").add(new Career());
        }
        if (listEducationChild.get("Education").size() == 0) {
            listEducationChild.get("Education").add(new Education());
        }
        super.notifyDataSetChanged();
    }
}
