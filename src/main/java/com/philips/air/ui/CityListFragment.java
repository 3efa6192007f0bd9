/*
 * Shows and edits the saved list of cities, all read from ConfigPrefs. The located city gets its
 * own row above a drag-sortable list of the other cities. Each time the fragment is resumed or
 * shown again, the list is reloaded from prefs with the located city taken out, and edit mode is
 * turned off. The edit button and the delete listener switch the adapter to edit rows, while drag,
 * drop and remove go to separate listener classes. When the fragment is hidden, a changed order is
 * written back to prefs and an EDIT_CITY or CHANGE_INDEX event is posted on the event bus.
 */
package com.philips.air.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.common.event.bus.CityEvent;
import com.common.event.bus.EventBus;
import com.common.event.bus.EventType;
import com.mobeta.android.dslv.DragSortListView;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.ConfigPrefs;

import java.util.ArrayList;

public class CityListFragment extends BaseFragment implements View.OnClickListener {

  protected static final int DEFAULT_LIMIT = 3;
  private DragSortListView cityListView;
  BaseAdapter cityAdapter;
  private LayoutInflater inflater;
  /**
   * Cities shown in the list, without currentCity after each reload. The adapter reads this list
   * directly, so every change needs notifyDataSetChanged.
   */
  ArrayList<String> cityNames = new ArrayList<String>();
  /**
   * Located city name, read from the application in loadData.
   */
  String currentCity = "";
  /**
   * editRequested makes getView build edit rows; indexChanged marks an order that onHiddenChanged
   * must save. Both are reset to false on resume and when the fragment is shown again.
   */
  boolean editRequested = false, indexChanged = false;
  View currentCityRow = null;
  private View.OnClickListener deleteListener = new DeleteCityListener(this);

  @Override
  public int getLayoutId() {
    return R.layout.mycity_fragment;
  }

  @Override
  public void initViews() {

    setTitleText("我的位置");
    initBackButton();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void loadData() {
    currentCity = PhsApplication.getInstance().cityName;
    findView(R.id.title_right_btn).setOnClickListener(new AddCityListener(this));
    findView(R.id.title_right2_btn).setOnClickListener(this);

    ((CheckBox) findView(R.id.mycity_location_tgbtn)).setChecked(ConfigPrefs.getBoolean("key_enable_location", true));
    ((CheckBox) findView(R.id.mycity_location_tgbtn)).setOnCheckedChangeListener(new LocationToggleListener(this));
    cityListView = (DragSortListView) findView(R.id.mycity_lv);
    this.cityAdapter = new BaseAdapter() {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        final String city = cityNames.get(position);

        // Edit rows are inflated fresh each time and get a delete button. The row root carries the
        // city name as its tag, and DeleteCityListener reads that tag from the delete view's
        // parent, so mycity_delete_rl must be a direct child of the row root.
        if (editRequested) {
          row = inflater.inflate(R.layout.mycity_edit_item, null);
          ((TextView) row.findViewById(R.id.mycity_name_tv)).setText(city);
          row.findViewById(R.id.mycity_delete_rl).setOnClickListener(deleteListener);
          row.setTag(city);
        } else {
          row = createCityView(city);
        }

        return row;
      }

      @Override
      public long getItemId(int position) {

        // Ids come from the city name's hash, so two equal names would share an id.
        return getItem(position).hashCode();
      }

      @Override
      public String getItem(int position) {

        return cityNames.get(position);
      }

      @Override
      public int getCount() {

        return cityNames.size();
      }
    };

    // The inflater must be set before setAdapter below, because getView inflates every row with
    // it.
    inflater = LayoutInflater.from(getActivity());
    currentCityRow = findView(R.id.mycity_currentcity_rl);
    ((TextView) findView(R.id.mycity_currentname_tv)).setText(currentCity);

    // The located row shows only when location is enabled and a located city name exists;
    // otherwise it is gone.
    if (((CheckBox) findView(R.id.mycity_location_tgbtn)).isChecked() && !TextUtils.isEmpty(currentCity)) {
      currentCityRow.setVisibility(View.VISIBLE);
    } else {
      currentCityRow.setVisibility(View.GONE);
    }

    cityListView.setAdapter(cityAdapter);

    cityListView.setDragListener(new CityDragListener(this));

    cityListView.setDropListener(new CityDropListener(this));

    cityListView.setRemoveListener(new CityRemoveListener(this));

  }

  /**
   * Builds a normal, non-edit row with the name in opaque dark grey and the city name as the row
   * tag.
   */
  final View createCityView(final String city) {
    View row;
    row = inflater.inflate(R.layout.mycity_item, null);
    ((TextView) row.findViewById(R.id.mycity_name_tv)).setText(city);

    row.setTag(city);

    ((TextView) row.findViewById(R.id.mycity_name_tv)).setTextColor(0xff444444);
    return row;
  }

  @Override
  public void onPageShown() {
    PhsApplication.getInstance().fetchPage("4", "1");
  }

  @Override
  public void onClick(View v) {
    // the edit button: rows show their delete button
    editRequested = true;
    // Edit mode stays on until the fragment is resumed, shown again or hidden.
    cityAdapter.notifyDataSetChanged();
  }

  @Override
  public void onResume() {
    super.onResume();
    System.out.println("onResume");
    editRequested = false;
    indexChanged = false;

    // A null list leaves the current contents untouched. remove drops only the first entry equal
    // to currentCity, so prefs [A, B, C] with currentCity B give [A, C].
    ArrayList<String> cityList = ConfigPrefs.getCityList();
    if (cityList != null) {
      cityNames.clear();
      cityNames.addAll(cityList);
      cityNames.remove(this.currentCity);
      cityAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    if (!hidden) {
      editRequested = false;
      indexChanged = false;

      // Same reload as onResume, run when IndexActivity.showPage shows this fragment again; the
      // location switch is also resynced from prefs.
      ArrayList<String> cityList = ConfigPrefs.getCityList();
      if (cityList != null) {
        cityNames.clear();
        cityNames.addAll(cityList);
        cityNames.remove(this.currentCity);
        cityAdapter.notifyDataSetChanged();
      }
      ((CheckBox) findView(R.id.mycity_location_tgbtn)).setChecked(ConfigPrefs.getBoolean("key_enable_location", true));
    } else {
      // the order left (dragged, located city first) is saved before either event
      if (indexChanged) {
        ConfigPrefs.clearCities();
        // When location is off, the located city is left out of the saved list. For example, with
        // the switch on, currentCity A and list [C, B], prefs become A, C, B.
        if (((CheckBox) findView(R.id.mycity_location_tgbtn)).isChecked()) ConfigPrefs.addCity(currentCity);
        cityNames.remove(currentCity);
        ConfigPrefs.addCities(cityNames);
      }
      // An edit session posts only EDIT_CITY and returns, so CHANGE_INDEX is skipped even when the
      // order also changed; both flags are cleared first.
      if (editRequested) {
        editRequested = false;
        indexChanged = false;
        EventBus.getInstance().post(new CityEvent(EventType.EDIT_CITY));
        return;
      }
      if (indexChanged) {
        indexChanged = false;
        EventBus.getInstance().post(new CityEvent(EventType.CHANGE_INDEX));
      }
    }
  }
}
