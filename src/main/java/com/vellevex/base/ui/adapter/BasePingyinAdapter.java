/*
 * Backs an ExpandableListView with items grouped by a string key that subclasses derive in
 * getKey(). The item list goes to a PinyinKeyMapList whose getKey override forwards to this
 * adapter. That list supplies the group keys (getKeys) and each group's items (getGroupItems),
 * which the count, getGroup and view methods read. Group rows are bound by bindGroupView(). Child
 * rows are bound through a ViewHolder kept in the view's tag; it is created once per inflated row
 * and updated with new data and position each time the row is reused.
 */
package com.vellevex.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.vellevex.base.utils.PinyinKeyMapList;

import java.util.List;

public abstract class BasePingyinAdapter<T> extends BaseExpandableListAdapter {

	/**
	 * Inner, not static, so it shares T with the adapter. initView() should look up the row's
	 * child views once, and refresh() should redraw them from data and position.
	 */
	public abstract class ViewHolder {
		public T data;
		public int position;

		public ViewHolder(T data) {
			this.data = data;
		}

		public abstract void initView(View itemV);

		public abstract void refresh();

		public int getPosition() {
			return position;
		}

		/**
		 * These setters are private but can still be called from the enclosing adapter, which sets
		 * data and position before each refresh().
		 */
		private void setData(T data) {
			this.data = data;
		}

		private void setPosition(int position) {
			this.position = position;
		}
	}

	private int itemLayoutId;
	private int groupLayoutId;
	private Context context;
	private LayoutInflater inflater;
	private ExpandableListView expandableListView;

	private List<T> datas;

	/**
	 * The Context used for inflating comes from the ExpandableListView. The key map is built here
	 * from datas and is replaced only by setDatas().
	 */
	public BasePingyinAdapter(ExpandableListView expandableListView, List<T> datas, int groupLayoutId, int itemLayoutId) {
		this.context = expandableListView.getContext();
		this.expandableListView = expandableListView;
		this.itemLayoutId = itemLayoutId;
		this.groupLayoutId = groupLayoutId;
		inflater = LayoutInflater.from(context);
		this.datas = datas;
		this.keyMapList = new PinyinKeyMapList<T>(datas) {
			@Override
			public String getKey(T t) {
				return BasePingyinAdapter.this.getKey(t);
			}
		};
	}

	/**
	 * Replaces the list and rebuilds the key map but does not call notifyDataSetChanged(), so the
	 * caller must refresh the list itself, for example with expandAll().
	 */
	public void setDatas(List<T> datas) {
		this.datas = datas;
		this.keyMapList = new PinyinKeyMapList<T>(datas) {
			@Override
			public String getKey(T t) {
				return BasePingyinAdapter.this.getKey(t);
			}
		};
	}

	private PinyinKeyMapList<T> keyMapList;

	public PinyinKeyMapList<T> getKeyMapList() {
		return keyMapList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null when the list is null or empty; otherwise it reads through the key map
		// built from that list.
		if (datas != null && datas.size() >= 1)
			return keyMapList.getGroupItems(groupPosition).get(childPosition);
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View itemView;
		// Only a freshly inflated view lacks a holder tag; reused views keep the tag set on their
		// first bind.
		if (convertView == null)
			itemView = View.inflate(context, itemLayoutId, null);
		else
			itemView = convertView;
		T data = keyMapList.getGroupItems(groupPosition).get(childPosition);

		ViewHolder holder = (ViewHolder) itemView.getTag();
		// So initView() runs once per inflated view, while setData, setPosition and refresh run on
		// every bind.
		if (holder == null) {
			holder = createViewHolder(data);
			holder.initView(itemView);
			itemView.setTag(holder);
		}
		holder.setData(data);
		holder.setPosition(childPosition);
		holder.refresh();
		return itemView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<T> datas = keyMapList.getGroupItems(groupPosition);
		// A group with no item list counts as empty.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return keyMapList.getGroupItems(groupPosition);
	}

	@Override
	public int getGroupCount() {
		List<String> list = keyMapList.getKeys();
		return list == null ? 0 : list.size();

	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View gpView;
		if (convertView == null) {
			// Inflated without a parent. It is marked clickable only here, so reused views keep
			// that state from their first inflation.
			gpView = inflater.inflate(groupLayoutId, null);
			gpView.setClickable(true);
		} else
			gpView = convertView;
		// The group position indexes straight into getKeys(), the same list whose size
		// getGroupCount() returns.
		String key = keyMapList.getKeys().get(groupPosition);
		bindGroupView(gpView, key);
		return gpView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Sets itself as the adapter first so that expandGroup() acts on these groups, then expands
	 * each group from 0 to getGroupCount()-1. With zero groups the loop does nothing.
	 */
	public void expandAll() {
		expandableListView.setAdapter(this);
		for (int i = 0, count = getGroupCount(); i < count; i++)
			expandableListView.expandGroup(i);
	}

	public abstract String getKey(T data);

	public abstract void bindGroupView(View gpView, String key);

	public abstract ViewHolder createViewHolder(T data);
}
