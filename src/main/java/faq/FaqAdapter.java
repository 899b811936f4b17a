/*
 * Serves a list of FaqModel entries to an ExpandableListView: each group view shows a question and
 * its one child view shows that entry's answer, both using platform list-item layouts and their
 * text1 view. The list is kept by reference, not copied, and a null list counts as empty.
 */
package faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.weltalio.amasia.model.FaqModel;

/**
 * The FAQs as an expandable list: each question is a group that opens onto one child, its answer.
 */
public class FaqAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<FaqModel> faqs;

    public FaqAdapter(Context context, List<FaqModel> faqs) {
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public int getGroupCount() {
        return faqs == null ? 0 : faqs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one child per group, whatever the answer holds.
        return 1;
    }

    @Override
    public FaqModel getGroup(int groupPosition) {
        return faqs.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getAnswer();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so the list view does not rely on ids
        // surviving a data change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced; otherwise the row is inflated
        // for parent without attaching it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getQuestion());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows report themselves as unselectable, so child clicks are not delivered as
        // selections.
        return false;
    }
}
