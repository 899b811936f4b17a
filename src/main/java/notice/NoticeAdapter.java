/*
 * The adapter shows notice models in an ExpandableListView using two stock platform layouts, one
 * for group rows and one for the single child row. A group position indexes straight into the
 * list. Each group's child is that notice's content string.
 */
package notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.weltalio.amasia.model.NoticeModel;

/**
 * The service notices as an expandable list: each notice is a group showing its title and
 * category, and opens onto one child with its date and body.
 */
public class NoticeAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * The list is kept as given. A null list shows as empty, since getGroupCount returns 0 and no
     * group is then requested.
     */
    private final List<NoticeModel> notices;

    public NoticeAdapter(Context context, List<NoticeModel> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getGroupCount() {
        return notices == null ? 0 : notices.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every notice has exactly one child, its body, whichever group is asked for.
        return 1;
    }

    @Override
    public NoticeModel getGroup(int groupPosition) {
        return notices.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getContent();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and shift whenever the list changes, which is why hasStableIds
        // returns false.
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
        // A recycled row is reused as is. The title goes into text1 and the category into text2 of
        // the platform two-line layout.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        NoticeModel notice = getGroup(groupPosition);
        ((TextView) view.findViewById(android.R.id.text1)).setText(notice.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(notice.getCategory());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows use the one-line platform layout and show the content string from getChild.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so tapping the body does nothing; tapping a group still
        // expands or collapses it.
        return false;
    }
}
