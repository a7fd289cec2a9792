/*
 * Feeds an AdapterView from a list of TbBusiWyfhBean.Fhxqgjlist items, showing each item's
 * getCjsj() and getGjmemo() text in the two TextViews of an R.layout.item row. getView reuses
 * recycled rows through a ViewHolder stored as the row's tag, so findViewById runs only when a new
 * row is inflated.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.TbBusiWyfhBean;

import java.util.List;

public class CheckAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so later changes to the caller's list show after
     * notifyDataSetChanged.
     */
    private List<TbBusiWyfhBean.Fhxqgjlist> fhxqgjlist;
    private LayoutInflater inflater;

    static class ViewHolder {
        TextView city;
        TextView tel;
    }

    public CheckAdapter(Context context, List<TbBusiWyfhBean.Fhxqgjlist> fhxqgjlist) {
        inflater = LayoutInflater.from(context);
        this.fhxqgjlist = fhxqgjlist;
    }

    /**
     * A null list yields 0 rows, so the widget asks for no positions.
     */
    public int getCount() {
        if (fhxqgjlist != null) {
            return fhxqgjlist.size();
        }
        return 0;
    }

    /**
     * Unlike getCount there is no null check here; position must lie in 0..size-1.
     */
    public Object getItem(int position) {
        return fhxqgjlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the row's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.item, null);
            holder = new ViewHolder();
            holder.city = ((TextView) convertView.findViewById(R.id.city));
            holder.tel = ((TextView) convertView.findViewById(R.id.tel));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TbBusiWyfhBean.Fhxqgjlist fhxqgjlist = this.fhxqgjlist.get(position);
        holder.city.setText(fhxqgjlist.getCjsj());
        holder.tel.setText(fhxqgjlist.getGjmemo());
        return convertView;
    }
}
