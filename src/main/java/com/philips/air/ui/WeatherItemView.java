/*
 * Builds one city's page of air-quality and weather data: current conditions, a week ahead, up to
 * six forecast slots, two AQI panels with health tips, a station map and an AQI trend chart that
 * can compare up to four cities. loadCity binds the view to a CityRecord kept in the
 * application-wide cityCache, then for each of current weather, AQI and forecast it either renders
 * what the record already holds or sends one HTTP request, passing this view to the callback. The
 * requested and shown flags limit each request to one per view instance and stop loadCity from
 * redrawing a section that is already on screen. showAqi is the hub: it fills the AQI panels,
 * plots station markers on the Baidu map and, through bindListeners, redraws the trend chart. The
 * chart reads other cities' records from the same cache and prefetches any record that has no AQI
 * data yet.
 */
package com.philips.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.common.event.bus.CityEvent;
import com.common.event.bus.EventBus;
import com.common.event.bus.EventType;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.model.CityRecord;
import com.philips.http.JsonData;
import com.philips.ui.helper.AppUtils;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ConfigPrefs;
import com.philips.ui.helper.ResourceUtils;
import com.philips.view.BaseView;
import com.philips.view.ImageRound;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as its own OnDataChangeListener in initView, so a data-change notification from
 * BaseView reloads the bound city through loadCity.
 */
public class WeatherItemView extends BaseView implements BaseView.OnDataChangeListener {

	/**
	 * Kept for the layout inflater, the resource and bitmap helpers in AppUtils, and the chart
	 * factory.
	 */
	private Context context;
	/**
	 * Stays null until centerMap or plotMarkers looks up the map view, so pauseMap, resumeMap and
	 * destroyMap do nothing before one of them has run.
	 */
	private MapView mapView;
	
	/**
	 * Each flag is set just before its request is sent and is never cleared in this class, so each
	 * of the three requests is sent at most once for the lifetime of this view.
	 */
	boolean weatherRequested, aqiRequested, forecastRequested;
	/**
	 * Set once current weather has been drawn, so requestWeather does not redraw cached data on
	 * later loadCity calls.
	 */
	private boolean weatherShown;
	private boolean aqiShown;
	private boolean forecastShown;
	/**
	 * Fixed at construction and used as the address in SEARCH_LATLNG events; cityData.cityName
	 * instead comes from the argument to loadCity.
	 */
	public final String cityName;
	/**
	 * Null until loadCity runs. The request methods, showTodayForecast, showTrendChart and
	 * onDataChanged dereference it without a check, so loadCity must be called first.
	 */
	CityRecord cityData;

	/**
	 * Inflates the layout at once; no data is shown until loadCity is called.
	 */
	public WeatherItemView(Context context,String cityName) {
		super(context);
		this.context=context;
		this.cityName=cityName;
		initView();
	}

	/**
	 * Returns true only when it actually sends a request. With current data cached, it draws that
	 * data once and returns false. Example: the first call with current null sends the request and
	 * returns true; a second call finds weatherRequested set and returns false without drawing
	 * anything.
	 */
	private boolean requestWeather() {
		if (!weatherRequested) {
			if (null != cityData.current) {
				if (!weatherShown) {
					showCurrentWeather();
				}
			} else {
				// The flag is set before the request is issued, so a reload while the response is
				// pending does not send a duplicate request.
				weatherRequested=true;
				String url="http://203.0.113.34/weather.php?city="+cityData.cityName;
				PhsApplication.getInstance().getApiClient().request(url,new MoniCallback(this));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same pattern as requestWeather, keyed on cityData.today and the aqi flags; showTrendChart
	 * also calls it when the chart has no AQI data for the current city.
	 */
	private boolean requestAqi() {
		if (!aqiRequested) {
			if (null != cityData.today) {
				if (!aqiShown) {
					showAqi();
				}
			} else {
				aqiRequested=true;
				String url="http://203.0.113.34/?city="+cityData.cityName;
				PhsApplication.getInstance().getApiClient().request(url,new AqiCallback(this));
				return true;
			}
		}
		return false;
	}
	/**
	 * Same pattern, keyed on cityData.forecast; the forecast callback receives this view.
	 */
	private boolean requestForecast() {
		if (!forecastRequested) {
			if (null != cityData.forecast) {
				if (!forecastShown) {
					showTodayForecast();
				}
			} else {
				forecastRequested=true;
				String city=cityData.cityName;
				String url="http://203.0.113.34/forecast3h.php?city=" + city;
				PhsApplication.getInstance().getApiClient().request(url, new ForecastCallback(this));
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the week-ahead row from getFutureDays. It does nothing when there are no entries, so
	 * the row keeps its layout visibility in that case.
	 */
	private void showFutureWeek() {
		ArrayList<JsonData> values=getFutureDays();
		if(values!=null && values.size()!=0){
			LinearLayout lLayout = (LinearLayout)findViewById(R.id.futureweek_ll);
			lLayout.setVisibility(View.VISIBLE);
			int total=lLayout.getChildCount();
			// i walks every child of the row, while j advances only on LinearLayout children, so
			// separator views between day cells do not use up a day entry.
			for(int i=0,j=0;i<total;i++){
				View v=lLayout.getChildAt(i);
				if(v instanceof LinearLayout){
					JsonData item_data = values.get(j);
					LinearLayout item=(LinearLayout)v;
					// Each day cell must hold the weekday, the icon, the temperature and the wind
					// text as children 0, 1, 2 and 3.
					TextView week = (TextView)item.getChildAt(0);
					week.setText(item_data.getString("week"));
					TextView tem = (TextView)item.getChildAt(2);
					tem.setText(item_data.getString("temperature"));
					TextView wind = (TextView)item.getChildAt(3);
					wind.setText(item_data.getString("wind"));
					Object weatherIdo=item_data.get("weather_id");
					// When an entry has no weather_id, the cell keeps whatever icon it already
					// showed.
					if (weatherIdo!=null) {
						JsonData weatherId= (JsonData) weatherIdo;
						String weatherIcon=weatherId.getString("fa");
						ImageView icon = (ImageView)item.getChildAt(1);
						icon.setImageResource(AppUtils.getWeatherIcon(context, weatherIcon));
					}
					j++;
				}
			}
		}
		
	}
	
	/**
	 * Returns the entries under current.future in sorted key order, or an empty list when no
	 * current weather is loaded.
	 */
	private ArrayList<JsonData> getFutureDays() {
		List<String> keys;
		ArrayList<JsonData> values;
		if (null != cityData.current) {
			JsonData futureJson=(JsonData) cityData.current.get("future");
			keys=new ArrayList<String>();
			keys.addAll(futureJson.getValues().keySet());
			// Uses natural String order, so numeric-looking keys sort by character: "10" comes
			// before "2".
			Collections.sort(keys);
			values=new ArrayList<JsonData>(keys.size());
			for (String v : keys) {
				values.add((JsonData) futureJson.get(v));
			}
		}else{
			values=new ArrayList<JsonData>();
		}
		return values;
	}
	
	/**
	 * Binds this view to the shared record for the city and tags the view with the city name.
	 */
	public void loadCity(final String city) {
		cityData=PhsApplication.getInstance().cityCache.get(city);
		setTag(city);
		if (null == cityData) {
			// A new empty record is put in the cache straight away, so request callbacks,
			// prefetchCity and other views all work on this same instance.
			cityData=new CityRecord();
			cityData.cityName=city;
			PhsApplication.getInstance().cityCache.put(city, cityData);
		}
		
		// 三个请求都无需发出时，延迟刷新
		if (!requestWeather() & !requestAqi() & !requestForecast()) {
			// new Handler() binds to the calling thread's looper, so loadCity has to run on a
			// thread that has one, normally the UI thread.
			new Handler().postDelayed(new DelayedRefresh(this), 2500);
		}
	}

	/**
	 * 实况数据
	 */
	final void showAqi() {
		// Needs the AQI payload in cityData.today; it silently does nothing until that arrives.
		if (null != cityData && null != cityData.today) {
			aqiShown = true;
			JsonData today=cityData.today;
			String city;
			// The citynow object drives the first panel, the page background and the health-tip
			// band below.
			JsonData cityNow=(JsonData) today.get("citynow");
			{
				int AQI=cityNow.getInt("AQI");
				ImageView bgv = (ImageView)findViewById(R.id.city_aqi_bg_view);
				bgv.setImageResource(AppUtils.getCityAqiIcon(cityData.cityName,AQI));
				String updateTime=cityNow.getString("date").substring(11, 15);
				TextView jiancedianStatus = (TextView)findViewById(R.id.city_jiancedian_1_status_tv);
				
				jiancedianStatus.setText(AppUtils.getAqiLevelText(AQI));
				
				TextView remark = (TextView)findViewById(R.id.city_jiancedian_1_remark_tv);
				remark.setText(AqiRemarkUtil.getAqiRemark(context,AQI));
				
				TextView aqi = (TextView)findViewById(R.id.city_jiancedian_1_aqi_tv);
				aqi.setText(""+AQI);
				
				ImageView gaugeImage=(ImageView) findViewById(R.id.city_jiancedian_1_aqi_iv);
				gaugeImage.setImageDrawable(new BitmapDrawable(getResources(), AppUtils.createGaugeBitmap(context,AQI)));
				ImageView expresImage=(ImageView)findViewById(R.id.city_jiancedian_1_detail_share_iv);
				expresImage.setImageDrawable(AppUtils.getExpressionDrawable(AQI, context));
				findViewById(R.id.city_jiancedian_1_detail_share_iv).setTag(AQI);
				
				// Station-level data is used only when lastMoniData is itself a JsonData object;
				// otherwise the map falls back to an address lookup event.
				Object lastMoniDatao=today.get("lastMoniData");
				if ( null != lastMoniDatao && lastMoniDatao instanceof JsonData) {
					JsonData lastMoniData=(JsonData)lastMoniDatao;
					List<String> keys=new ArrayList<String>();
					keys.addAll(lastMoniData.getValues().keySet());
					Collections.sort(keys,new CityLengthComparator(this));
					boolean hasPm25=false,hasUsaAqi=false;
					// A US station fills panel 2 from America_AQI; every other station overwrites
					// panel 1's PM2.5 text. Example: for the sorted order A, B, C, where only C is
					// a US station, A's value is written and then B's, C fills panel 2, and the
					// loop stops with B's PM2.5 on panel 1.
					for (String k : keys) {
						cityNow=(JsonData) lastMoniData.get(k);
						if (null == cityNow) {
							continue;
						}
						city=cityNow.getString("city");
						if("美国领事馆".equals(city) || "美国大使馆".equals(city)){
							hasUsaAqi=true;
							int usaAqi=cityNow.getInt("America_AQI");
							TextView cityTv = (TextView)findViewById(R.id.city_jiancedian_2_name_tv);
							cityTv.setText(city);
							remark = (TextView)findViewById(R.id.city_jiancedian_2_status_tv);
							remark.setText(AppUtils.getAqiLevelText(usaAqi));
							
							remark = (TextView)findViewById(R.id.city_jiancedian_2_remark_tv);
							remark.setText(AqiRemarkUtil.getAqiRemark(context, usaAqi));
							
							aqi = (TextView)findViewById(R.id.city_jiancedian_2_aqi_tv);
							aqi.setText(""+usaAqi);
							
							TextView pm25Tv = (TextView)findViewById(R.id.city_jiancedian_2_pm25_tv);
							// Strips the micrograms-per-cubic-metre unit suffix, so only the
							// number follows the "PM2.5 " prefix.
							pm25Tv.setText("PM2.5 "+cityNow.getString("PM2.5Day").replace("\u03bcg/m\u00b3", ""));
							
							gaugeImage=(ImageView) findViewById(R.id.city_jiancedian_2_aqi_iv);
							gaugeImage.setImageDrawable(new BitmapDrawable(getResources(),AppUtils.createGaugeBitmap(context,usaAqi)));
							
							expresImage=(ImageView)findViewById(R.id.city_jiancedian_2_detail_share_iv);
							expresImage.setImageDrawable(AppUtils.getExpressionDrawable(usaAqi, context));
							findViewById(R.id.city_jiancedian_2_detail_share_iv).setTag(usaAqi);
							
						}else{
							hasPm25=true;
							TextView pm25Tv = (TextView)findViewById(R.id.city_jiancedian_1_pm25_tv);
							pm25Tv.setText("PM2.5 "+cityNow.getString("PM2.5Day").replace("\u03bcg/m\u00b3", ""));
							
						}
						// Stops scanning once both panels have data. Without a US station the loop
						// runs through every key.
						if (hasPm25 && hasUsaAqi) {
							break;
						}
					}
					// Panel 2 and its divider are only ever made visible here, never hidden, so
					// once shown they stay visible for later reloads.
					if (hasUsaAqi) {
						findViewById(R.id.city_jiancedian_jiangexian_view).setVisibility(View.VISIBLE);
						findViewById(R.id.city_jiancedian_2_rl).setVisibility(View.VISIBLE);
					}
					// Type 0 draws station markers coloured by AQI and highlights the AQI tab.
					plotMarkers(lastMoniData,0);
				}else{
					// Without station data, an event asks for the city's coordinates by name,
					// using the constructor's cityName.
					EventBus.getInstance().post(new CityEvent(EventType.SEARCH_LATLNG).put("address",cityName));

				}
			
				// Six bands cover every int AQI: up to 50, 51 to 100, 101 to 150, 151 to 200, 201
				// to 300, and above 300. Each band sets three icon and text pairs. Example: AQI
				// 120 falls in the third band, so the icon names end in _3 and the window tip
				// changes to the do-not-open text.
				if(AQI <= 50){
					ImageView healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_1_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_1_1_1"));
					TextView healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_1_tv);
					healthyTv.setText("适宜户外活动");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_2_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_2_1_1"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_2_tv);
					healthyTv.setText("可开窗");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_3_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_3_1_1"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_3_tv);
					healthyTv.setText("不用使用面罩");
					
					
				}else if(50 < AQI && AQI <= 100){
					ImageView healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_1_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_1_1_2"));
					TextView healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_1_tv);
					healthyTv.setText("适宜户外活动");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_2_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_2_1_2"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_2_tv);
					healthyTv.setText("可开窗");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_3_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_3_2_2"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_3_tv);
					healthyTv.setText("建议使用面罩");

				}else if(100 < AQI && AQI <= 150){
					ImageView healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_1_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_1_1_3"));
					TextView healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_1_tv);
					healthyTv.setText("适宜户外活动");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_2_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_2_2_3"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_2_tv);
					healthyTv.setText("勿开窗");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_3_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_3_2_3"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_3_tv);
					healthyTv.setText("建议使用面罩");

				}else if(150 < AQI && AQI <= 200){
					ImageView healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_1_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_1_1_4"));
					TextView healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_1_tv);
					healthyTv.setText("适宜户外活动");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_2_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_2_2_4"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_2_tv);
					healthyTv.setText("勿开窗");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_3_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_3_2_4"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_3_tv);
					healthyTv.setText("建议使用面罩");

				}else if(200 < AQI && AQI <= 300){
					// From 201 upward the first tip switches to the avoid-outdoor-activity text
					// with the matching icon.
					ImageView healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_1_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_1_2_5"));
					TextView healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_1_tv);
					healthyTv.setText("避免户外活动");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_2_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_2_2_5"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_2_tv);
					healthyTv.setText("勿开窗");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_3_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_3_2_5"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_3_tv);
					healthyTv.setText("建议使用面罩");

				}else if(300 < AQI){
					ImageView healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_1_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_1_2_6"));
					TextView healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_1_tv);
					healthyTv.setText("避免户外活动");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_2_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_2_2_6"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_2_tv);
					healthyTv.setText("勿开窗");
					
					healthy=(ImageView)findViewById(R.id.weather_item_biaozhi_3_iv);
					healthy.setImageResource(ResourceUtils.getDrawableId(getContext(),"detailicon_3_2_6"));
					healthyTv=(TextView)findViewById(R.id.weather_item_biaozhi_3_tv);
					healthyTv.setText("建议使用面罩");
				}
			}
			// Runs on every showAqi, so the listeners are attached again and the trend chart is
			// redrawn each time AQI data is shown.
			bindListeners();
		}
	}

	/**
	 * Attaches handlers to the comparison checkbox and the three range labels, then draws the
	 * chart for the current trendRange.
	 */
	private void bindListeners() {
		((CheckBox)findViewById(R.id.weather_item_bijiao_tgbtn)).setOnCheckedChangeListener(new CheckedChangeListener(this));
		findViewById(R.id.weather_item_lately_1week_tv).setOnClickListener(new OneWeekClickListener(this));
		findViewById(R.id.weather_item_lately_2week_tv).setOnClickListener(new TwoWeekClickListener(this));
		findViewById(R.id.weather_item_lately_4week_tv).setOnClickListener(new FourWeekClickListener(this));
		showTrendChart();
	}
	
	/**
	 * Selects the trend span: 0 gives 7 days, 1 gives 14 and 2 gives 28; showTrendChart also uses
	 * it to pick the x-axis labels and the highlighted range label.
	 */
	int trendRange=0;
	
	/**
	 * Makes sure a cache record exists for a comparison city and requests its AQI data when the
	 * record has none. There is no requested flag here, so each call made while today is still
	 * null sends another request.
	 */
	private void prefetchCity(String pre_city) {
		if (null == PhsApplication.getInstance().cityCache.get(pre_city)) {
			CityRecord cityRecord=new CityRecord();
			cityRecord.cityName=pre_city;
			PhsApplication.getInstance().cityCache.put(pre_city, cityRecord);
		}
		CityRecord cityRecord = PhsApplication.getInstance().cityCache.get(pre_city);
		if(cityRecord.today==null){
			String url="http://203.0.113.34/?city="+pre_city;
			PhsApplication.getInstance().getApiClient().request(url,new CityCallback(this,pre_city));
		}
	}

	/**
	 * Draws one AQI line for the bound city or, with the comparison box checked, four lines. The
	 * other three cities are picked from the saved city list, and their data is read from the
	 * shared cache.
	 */
	final void showTrendChart() {
		int[] colors=null;
		// The colors array length decides how many series are drawn: four when checked, one when
		// not.
		final boolean isChecked=((CheckBox)findViewById(R.id.weather_item_bijiao_tgbtn)).isChecked();
		if (isChecked) {
			colors = new int[] {Color.RED, Color.GREEN,Color.BLUE, Color.BLACK};
			findViewById(R.id.weather_item_bijiao_othercity_ll).setVisibility(View.VISIBLE);
		} else {
			colors = new int[] { Color.RED};
			findViewById(R.id.weather_item_bijiao_othercity_ll).setVisibility(View.GONE);
		}
		// The saved city list is scanned from its last entry backwards to pick comparison cities.
		ArrayList<String> cityList=ConfigPrefs.getCityList();
		String city=cityData.cityName;
		CityRecord cityRecord;

		// Any trendRange other than 0, 1 or 2 leaves days at 0, which gives empty series.
		int days=0;
		if (0 == trendRange) {
			days=7;
		} else if (1 == trendRange) {
			days=14;
		} else if (2 == trendRange) {
			days=28;
		}
		
		// line 1
		float values[][] ;
		// The value rows match colors.length, so the series loop below finds a row for each
		// colour.
		if (isChecked) {
			values=new float[colors.length][days];
		} else {
			values=new float[1][days];
		}
		((TextView)findViewById(R.id.weather_item_jijiao_1_tv)).setText(city);
		((TextView)findViewById(R.id.weather_item_jijiao_1_tv)).setTextColor(colors[0]);
		((ImageRound)findViewById(R.id.weather_item_jijiao_1_iv)).setColor(colors[0]);
		String labels[] =new String[days];
		// With no AQI data yet, the line is flat at 0 and requestAqi is tried. It sends nothing if
		// the AQI request was already made.
		if (null == cityData.today) {
			for (int i = 0, j=0; i < days; i++,j++) {
				values[0][j]=0;
			}
			requestAqi();
		}else{
			((TextView)findViewById(R.id.weather_item_jijiao_1_tv)).setText(city);
			((TextView)findViewById(R.id.weather_item_jijiao_1_tv)).setTextColor(colors[0]);
			((ImageRound)findViewById(R.id.weather_item_jijiao_1_iv)).setColor(colors[0]);
			
			CityRecord cityCache = PhsApplication.getInstance().cityCache.get(city);
			// Reads lastTwoWeeks through the cache entry for the city name, which is the same
			// record as cityData once loadCity has stored it.
			final Object twoWeeksJsono =cityCache==null?null: (null==cityCache.today?null:cityCache.today.get("lastTwoWeeks"));
			// 显示出来总是显示 aqi
			if (null != twoWeeksJsono) {
				JsonData twoWeeksJson = (JsonData)cityData.today.get("lastTwoWeeks");
				List<String> itemskeys = new ArrayList<String>(twoWeeksJson.getValues().keySet());
				Collections.sort(itemskeys, new CityLengthComparator(this));

				Calendar calendar=Calendar.getInstance();
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				JsonData item;
				// Takes the last `days` entries after sorting. With 14 entries and days=7, i runs
				// from 7 to 13 while j fills slots 0 to 6. With fewer entries than `days`, the
				// first slots stay at 0 with no label.
				for (int i = itemskeys.size() - days, j=0; i < itemskeys.size(); i++,j++) {
					if (i < 0) continue;
					item = (JsonData) twoWeeksJson.get(itemskeys.get(i));
					try {
						// If a date fails to parse, the stack trace is printed and the calendar
						// keeps its previous value: the current time for the first entry, or the
						// previous entry's date after that.
						calendar.setTime(sdf.parse(item.getString("date")));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					values[0][j]=item.getFloat("AQI");
					// Calendar.MONTH is zero-based, hence the +1, which gives labels in month/day
					// form.
					labels[j]=""+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DATE);
				}
			}else{
				for (int i = 0, j=0; i < days; i++,j++) {
					values[0][j]=0;
				}
			}
		}

		// line 2
		String city2="";
		if(isChecked){
			int index=0;
			// 从列表末尾往前取第一个与 line 1 不同的城市
			for (int i = cityList.size() - 1; i >= 0; i--) {
				// Matching is by substring containment, so any list entry whose text contains the
				// current city's name is skipped, not only an exact match.
				if (!cityList.get(i).contains(city)) {
					city2=cityList.get(i);
					break;
				}
			}
			// When no other city is found, the legend shows a dash in grey and the line stays at
			// 0.
			if (TextUtils.isEmpty(city2)) {
				((TextView)findViewById(R.id.weather_item_jijiao_2_tv)).setText("——");
				((TextView)findViewById(R.id.weather_item_jijiao_2_tv)).setTextColor(0xff999999);
				((ImageRound)findViewById(R.id.weather_item_jijiao_2_iv)).setColor(0xff999999);
				
				for (int i = 0, j=index; i < days; i++,j++) {
					values[1][j]=0;
				}
			}else{
				((TextView)findViewById(R.id.weather_item_jijiao_2_tv)).setText(city2);
				((TextView)findViewById(R.id.weather_item_jijiao_2_tv)).setTextColor(colors[index+1]);
				((ImageRound)findViewById(R.id.weather_item_jijiao_2_iv)).setColor(colors[1]);
				
				cityRecord = PhsApplication.getInstance().cityCache.get(city2);
				// A missing record, missing today or missing lastTwoWeeks all lead to the zero
				// line and a prefetch.
				final Object twoWeeksJsono2 = cityRecord==null?null:(null==cityRecord.today?null:cityRecord.today.get("lastTwoWeeks"));
				// 显示出来总是显示 aqi
				if(null!=twoWeeksJsono2){
					JsonData twoWeeksJson = (JsonData)cityRecord.today.get("lastTwoWeeks");
					List<String> itemskeys = new ArrayList<String>(twoWeeksJson.getValues().keySet());
					Collections.sort(itemskeys, new CityNameComparator(this));
					JsonData item;
					for (int i = itemskeys.size() - days, j=index; i < itemskeys.size(); i++,j++) {
						if (i < 0) continue;
						item = (JsonData) twoWeeksJson.get(itemskeys.get(i));
						values[1][j]=item.getFloat("AQI");
					}
				}else{
					for (int i = 0, j=index; i < days; i++,j++) {
						values[1][j]=0;
					}
					// The prefetch does not redraw the chart by itself; this line stays at 0 until
					// the chart is drawn again.
					prefetchCity(city2);
				}
			}
			
			// line 3
			String city3="";
			index++;
			// 从列表末尾往前取第一个与 line 1、line 2 都不同的城市
			for (int i = cityList.size() - 1; i >= 0; i--) {
				city3=cityList.get(i);
				if (!city3.contains(city2) && !city3.contains(city)) {
					break;
				}else{
					city3="";
				}
			}
			if (TextUtils.isEmpty(city3)) {
				((TextView)findViewById(R.id.weather_item_jijiao_3_tv)).setText("——");
				((TextView)findViewById(R.id.weather_item_jijiao_3_tv)).setTextColor(0xff999999);
				((ImageRound)findViewById(R.id.weather_item_jijiao_3_iv)).setColor(0xff999999);
				for (int i = 0, j=0; i < days; i++,j++) {
					values[2][j]=0;
				}
			}else{
				((TextView)findViewById(R.id.weather_item_jijiao_3_tv)).setText(city3);
				((TextView)findViewById(R.id.weather_item_jijiao_3_tv)).setTextColor(colors[index+1]);
				((ImageRound)findViewById(R.id.weather_item_jijiao_3_iv)).setColor(colors[index+1]);
				
				cityRecord = PhsApplication.getInstance().cityCache.get(city3);
				final Object twoWeeksJsono3=cityRecord==null?null:(null==cityRecord.today?null:cityRecord.today.get("lastTwoWeeks"));
				// 显示出来总是显示 aqi
				if (null != twoWeeksJsono3) {
					JsonData twoWeeksJson = (JsonData)cityRecord.today.get("lastTwoWeeks");
					List<String> itemskeys = new ArrayList<String>(twoWeeksJson.getValues().keySet());
					Collections.sort(itemskeys, new CityOrderComparator(this));
					JsonData item;
					for (int i = itemskeys.size() - days, j=0; i < itemskeys.size(); i++,j++) {
						if (i < 0) continue;
						item = (JsonData) twoWeeksJson.get(itemskeys.get(i));
						values[2][j]=item.getFloat("AQI");
					}
				}else{
					for (int i = 0, j=0; i < days; i++,j++) {
						values[2][j]=0;
					}
					prefetchCity(city3);
				}
			}
			
			// line 4
			String city4="";
			index++;
			// 从列表末尾往前取第一个与前三条线都不同的城市
			for (int i = cityList.size() - 1; i >= 0; i--) {
				city4=cityList.get(i);
				if (!city4.contains(city2) && !city4.contains(city) && !city4.contains(city3)) {
					break;
				}else{
					city4="";
				}
			}
			if (TextUtils.isEmpty(city4)) {
				((TextView)findViewById(R.id.weather_item_jijiao_4_tv)).setText("——");
				((TextView)findViewById(R.id.weather_item_jijiao_4_tv)).setTextColor(0xff999999);
				((ImageRound)findViewById(R.id.weather_item_jijiao_4_iv)).setColor(0xff999999);
				for (int i = 0, j=0; i < days; i++,j++) {
					values[3][j]=0;
				}
			}else{
				((TextView)findViewById(R.id.weather_item_jijiao_4_tv)).setText(city4);
				((TextView)findViewById(R.id.weather_item_jijiao_4_tv)).setTextColor(colors[index+1]);
				((ImageRound)findViewById(R.id.weather_item_jijiao_4_iv)).setColor(colors[index+1]);
				
				cityRecord = PhsApplication.getInstance().cityCache.get(city4);
				final Object twoWeeksJsono4=cityRecord==null?null:(null==cityRecord.today?null:cityRecord.today.get("lastTwoWeeks"));
				// 显示出来总是显示 aqi
				if (null != twoWeeksJsono4) {
					JsonData twoWeeksJson = (JsonData)cityRecord.today.get("lastTwoWeeks");
					List<String> itemskeys = new ArrayList<String>(twoWeeksJson.getValues().keySet());
					Collections.sort(itemskeys, new CityKeyComparator(this));
					JsonData item;
					for (int i = itemskeys.size() - days, j=0; i < itemskeys.size(); i++,j++) {
						if (i < 0) continue;
						item = (JsonData) twoWeeksJson.get(itemskeys.get(i));
						values[3][j]=item.getFloat("AQI");
					}
				}else{
					for (int i = 0, j=0; i < days; i++,j++) {
						values[3][j]=0;
					}
					prefetchCity(city4);
				}
			}
		
		}
		
		// begin
		LinearLayout layout = (LinearLayout)findViewById(R.id.weather_item_jijiao_line_view);
		// The previous chart view is removed before a new one is added, so repeated redraws do not
		// stack charts.
		layout.removeAllViewsInLayout();
		
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		
		// 每个城市一条曲线
		for (int i = 0; i < colors.length; i++) {
			// Series are titled "1" to "4"; each point's x value is its slot index k, so the x
			// axis runs from 0 to days-1.
			XYSeries light = new XYSeries((i+1)+"");
			for (int k = 0; k < days; k++) {
				light.add(k * 1D, values[i][k]);
			}
			dataset.addSeries(light);
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(PointStyle.CIRCLE);
			renderer.addSeriesRenderer(r);
		}
		// 图表样式设置
		renderer.setMargins(new int[] { 0, 0, 0, 0 });
		renderer.setMarginsColor(Color.WHITE);
		renderer.l(false);
		renderer.k(false);
		renderer.m(false);
		renderer.p(false);
		renderer.a(false, false);
		renderer.h(false);
		renderer.i(true);
		renderer.b(0);
		renderer.g(false);
		renderer.f(true);
		// The y range is fixed at 0 to 500 whatever the data, so all lines share one scale.
		renderer.setYAxisMin(0D);
		renderer.setYAxisMax(500D);
		renderer.setXAxisMin(0D);

		renderer.u(0);
		renderer.r(0);
		renderer.setGridColor(0x99999999);
		renderer.setShowGrid(true);
		renderer.setLabelsColor(Color.DKGRAY);
		renderer.setLabelsTextSize(getResources().getDisplayMetrics().density * 12f);

		// x 轴日期标签
		if (0 == trendRange) {
			renderer.addXTextLabel(1D, labels[1]);
			renderer.addXTextLabel(3D, labels[3]);
			renderer.addXTextLabel(5D, labels[5]);
		}else if(1 == trendRange){
			renderer.addXTextLabel(1D, labels[1]);
			renderer.addXTextLabel(4D, labels[4]);
			renderer.addXTextLabel(8D, labels[8]);
			renderer.addXTextLabel(12D, labels[12]);
		}else if(2 == trendRange){
			renderer.addXTextLabel(1D, labels[1]);
			renderer.addXTextLabel(9D, labels[9]);
			renderer.addXTextLabel(17D, labels[17]);
			renderer.addXTextLabel(26D, labels[26]);
		}
		// A fresh line chart view is built from the dataset and renderer on every redraw.
		View chartView = ChartFactory.getLineChartView(context, dataset, renderer);
		layout.addView(chartView);		
		
		((TextView)findViewById(R.id.weather_item_lately_1week_tv)).setTextColor(0xff999999);
		((TextView)findViewById(R.id.weather_item_lately_2week_tv)).setTextColor(0xff999999);
		((TextView)findViewById(R.id.weather_item_lately_4week_tv)).setTextColor(0xff999999);
		// The label for the active range is drawn in the accent colour; the other two were reset
		// to grey just above.
		if (0 == trendRange) {
			((TextView)findViewById(R.id.weather_item_lately_1week_tv)).setTextColor(0xff5d9dec);
		} else if (1 == trendRange) {
			((TextView)findViewById(R.id.weather_item_lately_2week_tv)).setTextColor(0xff5d9dec);
		} else if (2 == trendRange) {
			((TextView)findViewById(R.id.weather_item_lately_4week_tv)).setTextColor(0xff5d9dec);
		}
	}

	/**
	 * 今天的预报数据
	 */
	final void showTodayForecast() {
		// Fills at most six hourly slots of today's row from cityData.forecast and sets
		// forecastShown so requestForecast will not redraw it.
		if (null != cityData.forecast && cityData.forecast.size() != 0) {
			forecastShown = true;
			// 今天的天气预报
			LinearLayout todayWeatherll = (LinearLayout) findViewById(R.id.yubao_today_ll);
			todayWeatherll.setVisibility(View.VISIBLE);
			// Caps the count at six slots: a forecast of 8 entries fills 6, while one of 3 fills 3
			// and leaves the other slots as they were.
			int i = 0, total = cityData.forecast.size() >= 6 ? 6 : cityData.forecast.size();
			for (; i < total; i++) {
				JsonData today = cityData.forecast.get(i);
				LinearLayout todayItem = (LinearLayout) todayWeatherll.getChildAt(i);
				TextView time = (TextView) todayItem.getChildAt(0);
				ImageView icon = (ImageView) todayItem.getChildAt(1);
				TextView tem = (TextView) todayItem.getChildAt(2);
				// The sh field is shown as the hour, followed by ":00".
				time.setText(""+today.getString("sh")+":00");
				tem.setText(""+today.getString("temp2")+"℃");
				String weatherid = today.getString("weatherid");
				int backgroundResource=AppUtils.getWeatherIcon(context, weatherid);
				
				icon.setImageResource(backgroundResource);
			}
		}
	}

	/**
	 * Forwards the host's lifecycle to the map view, if there is one; destroyMap and resumeMap
	 * work the same way.
	 */
	public void pauseMap() {
		if (mapView != null) {
			mapView.onPause();
		}
	}

	public void destroyMap() {
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	protected void resumeMap() {
		if (mapView != null) {
			mapView.onResume();
		}
	}
	
	 /**
	  * Cleared by refreshTrendChart; nothing in this class sets it to true.
	  */
	 protected boolean needRefresh=false;

	/**
	 * Redraws the chart only while the comparison box is checked. The null check on the checkbox
	 * lets it return quietly when the layout lacks that view.
	 */
	protected void refreshTrendChart() {
		needRefresh=false;
		if (null != findViewById(R.id.weather_item_bijiao_tgbtn) && ((CheckBox)findViewById(R.id.weather_item_bijiao_tgbtn)).isChecked()) {
			showTrendChart();
		}
	}

	@Override
	public void onDataChanged(BaseView baseView) {
		// Reloads using the bound record's name, so loadCity must already have run or cityData is
		// null here.
		loadCity(cityData.cityName);
	}
	
	/**
	 * Inflates the page, sets its size and attaches the share handlers; it does not load any data.
	 */
	protected void initView() {
		removeAllViewsInLayout();
		final LayoutInflater layoutInflater=LayoutInflater.from(context);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		setOrientation(LinearLayout.VERTICAL);
		addView(layoutInflater.inflate(R.layout.weather_item_fragment,null));

		findViewById(R.id.city_jiancedian_1_detail_share_iv).setOnClickListener(new FirstShareClickListener(this));
		findViewById(R.id.city_jiancedian_2_detail_share_iv).setOnClickListener(new SecondShareClickListener(this));
		
		// The AQI header fills the screen minus 155 dp. Example: at density 2.0 on a
		// 1920-pixel-high screen, 155 dp is 310 px, so both header views get 1610 px.
		int btHeight=Math.round(155*getResources().getDisplayMetrics().density);
		int height=getResources().getDisplayMetrics().heightPixels-btHeight;
		findViewById(R.id.city_aqi_bg_view).getLayoutParams().height=height;
		findViewById(R.id.city_aqi_view).getLayoutParams().height=height;
		
		// Routes BaseView data-change notifications back to onDataChanged.
		setOnDataChangeListener(this);
	}

	/**
	 * Returns early until the current-weather payload is present; otherwise it marks weather as
	 * shown and fills both panels' update times, the temperature and the icon.
	 */
	void showCurrentWeather() {
		if (null == cityData || null == cityData.current) {
			return;
		}
		weatherShown = true;
		JsonData weather=cityData.current;
		{
			// Assumes the sk object is present; its time and temp fields supply the update time
			// and the temperature text.
			String updatetime=((JsonData)weather.get("sk")).getString("time");
			TextView updateTimeTv = (TextView)findViewById(R.id.city_jiancedian_1_updatetime_tv);
			updateTimeTv.setText("更新时间\n"+updatetime);
			
			TextView temTv = (TextView)findViewById(R.id.city_jiancedian_1_wendu_tv);
			temTv.setText(""+(((JsonData)weather.get("sk"))).getString("temp")+"℃");
			
			Object todayo=weather.get("today");
			// The weather icon changes only when both today and its weather_id are JsonData
			// objects.
			if (todayo instanceof JsonData) {
				JsonData today=(JsonData)todayo;
				Object weather_ido=today.get("weather_id");
				if (weather_ido instanceof JsonData) {
					JsonData weather_id=(JsonData)weather_ido;
					String weatherId=weather_id.getString("fa");
					ImageView weather_iconIv = (ImageView)findViewById(R.id.city_jiancedian_1_weather_icon_iv);
					weather_iconIv.setImageResource(AppUtils.getWeatherIcon(context,weatherId));
				}
			}
			
			// Both station panels show the same update time, taken from the current-weather data.
			updateTimeTv = (TextView)findViewById(R.id.city_jiancedian_2_updatetime_tv);
			updateTimeTv.setText("更新时间\n"+updatetime);
			
			// The week-ahead row is drawn from the same payload as part of showing current
			// weather.
			showFutureWeek();
		}
	}

	/**
	 * Centres a locked map on a coordinate at zoom 9 with no markers; a null point leaves the map
	 * untouched.
	 */
	public void centerMap(LatLng point) {
		if (null != point) {
			mapView = (MapView) findViewById(R.id.weather_item_bdmap);
			BaiduMap map = mapView.getMap();
			map.clear();
			map.setMapStatus(MapStatusUpdateFactory.zoomTo(9.0f));
			// All gesture types are switched off so the map works only as a static picture inside
			// the scrolling page.
			map.getUiSettings().setScrollGesturesEnabled(false);
			map.getUiSettings().setAllGesturesEnabled(false);
			map.getUiSettings().setRotateGesturesEnabled(false);
			map.getUiSettings().setZoomGesturesEnabled(false);
			map.getUiSettings().setCompassEnabled(false);
			
			
			mapView.setOnDragListener(null);
			map.setOnMapDoubleClickListener(null);
			map.setOnMapClickListener(null);
			
			mapView.setFocusable(false);
			mapView.setFocusableInTouchMode(false);
			// The touch listener takes over touch handling on the map view, and its click
			// listeners were cleared just above.
			mapView.setOnTouchListener(new TouchConsumer(this));
			
			map.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
		}
	}
	
	/**
	 * Clears the map, adds one circle marker per usable station, coloured by the metric chosen
	 * with what_type, centres on the first usable station, then highlights the matching tab and
	 * attaches the tab listeners.
	 */
	final void plotMarkers(JsonData data,int what_type) {
		if (data != null) {
			// Looks the map view up again on each call and stores it, which makes the lifecycle
			// forwarding methods active.
			mapView = (MapView) findViewById(R.id.weather_item_bdmap);
			BaiduMap map = mapView.getMap();
			map.clear();
			map.setMapStatus(MapStatusUpdateFactory.zoomTo(10.0f));
			map.getUiSettings().setScrollGesturesEnabled(false);
			map.getUiSettings().setAllGesturesEnabled(false);
			map.getUiSettings().setRotateGesturesEnabled(false);
			map.getUiSettings().setZoomGesturesEnabled(false);
			map.getUiSettings().setCompassEnabled(false);
			
			
			mapView.setOnDragListener(null);
			map.setOnMapDoubleClickListener(null);
			map.setOnMapClickListener(null);
			
			mapView.setFocusable(false);
			mapView.setFocusableInTouchMode(false);
			mapView.setOnTouchListener(new TouchConsumer(this));
			
			// 第一个有效监测点作为地图中心
			float lat = 0F, lon = 0F;
			JsonData item;
			// Stations are visited in the key-set order of the data, and the first usable one in
			// that order becomes the map centre.
			for (String i: data.getValues().keySet()) {
				item = (JsonData) data.get(i);
				float itemLat = item.getFloat("lat");
				float itemLon = item.getFloat("lon");
				// Stations with a zero latitude or longitude are skipped and never become the
				// centre.
				if (0.0F == itemLat || itemLon == 0.0F) {
					continue;
				}
				String city=item.getString("city");
				// US stations are left off the map; their readings appear only in panel 2.
				if("美国领事馆".equals(city) || "美国大使馆".equals(city)){
					continue;
				}
				if (0.0F == lat) {
					lon = itemLon;
					lat = itemLat;
				}
				LatLng ll = new LatLng(itemLat,itemLon);
				
				BitmapDescriptor bitmap = null;			
				// what_type picks the marker value: 0 is AQI, 1 is hourly PM2.5, 2 is daily PM2.5,
				// 3 is hourly PM10 and 4 is America_AQI. Any other value adds the marker with a
				// null icon.
				if (what_type == 0) {
					int AQI = item.getInt("AQI");
					bitmap = BitmapDescriptorFactory.fromBitmap(AppUtils.createCircleMapBitmap(context,AQI,0));
				} else if (what_type == 1) {
					String PM25Hour = item.getString("PM2.5Hour");
					// Removes the unit and any dash characters, so a reading made of 35 and the
					// unit becomes 35. Any text that isNumeric rejects is drawn as 0.
					PM25Hour = PM25Hour.replace("\u03bcg/m\u00b3", "");
					PM25Hour = PM25Hour.replace("-", "");
					PM25Hour = PM25Hour.replace("—", "");
					bitmap = BitmapDescriptorFactory.fromBitmap(AppUtils.createCircleMapBitmap(
							context,AqiRemarkUtil.isNumeric(PM25Hour) ? Integer.parseInt(PM25Hour) : 0,0));
				} else if (what_type == 2) {
					String PM25Day = item.getString("PM2.5Day");
					PM25Day = PM25Day.replace("\u03bcg/m\u00b3", "");
					PM25Day = PM25Day.replace("-", "");
					PM25Day = PM25Day.replace("—", "");
					bitmap = BitmapDescriptorFactory.fromBitmap(AppUtils.createCircleMapBitmap(context,AqiRemarkUtil
							.isNumeric(PM25Day) ? Integer.parseInt(PM25Day)
							: 0,0));
				} else if (what_type == 3) {
					String PM10Hour = item.getString("PM10Hour");
					PM10Hour = PM10Hour.replace("\u03bcg/m\u00b3", "");
					PM10Hour = PM10Hour.replace("-", "");
					PM10Hour = PM10Hour.replace("—", "");
					bitmap = BitmapDescriptorFactory.fromBitmap(AppUtils.createCircleMapBitmap(context,AqiRemarkUtil
							.isNumeric(PM10Hour) ? Integer.parseInt(PM10Hour)
							: 0,0));
				} else if (what_type == 4) {
					int AQI = item.getInt("America_AQI");
					bitmap = BitmapDescriptorFactory.fromBitmap(AppUtils.createCircleMapBitmap(context,AQI,0));
				}
				
				// Every marker is added flat, with the same z-index.
				map.addOverlay(new MarkerOptions()
						.position(ll).icon(bitmap)
						.perspective(false)
					    .zIndex(9));
			}
			// Tabs are highlighted and wired only when at least one station was placed. Otherwise
			// no tab listener is attached by this call.
			if (lat != 0.0F && lon != 0.0F) {
				map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lon)));
				
				if(what_type == 0){
					findViewById(R.id.weather_item_map_tab_aqi_tv).setBackgroundColor(0xff5d9dec);
					findViewById(R.id.weather_item_map_tab_pm25hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25day_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm10hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_usaqi_tv).setBackgroundColor(0xff999999);
					
					// Each tab reports its own page code through fetchPage each time the markers
					// are plotted.
					PhsApplication.getInstance().fetchPage("2","8");
				}else if(what_type == 1){
					findViewById(R.id.weather_item_map_tab_aqi_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25hour_tv).setBackgroundColor(0xff5d9dec);
					findViewById(R.id.weather_item_map_tab_pm25day_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm10hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_usaqi_tv).setBackgroundColor(0xff999999);
					
					PhsApplication.getInstance().fetchPage("2","9");
				}else if(what_type == 2){
					findViewById(R.id.weather_item_map_tab_aqi_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25day_tv).setBackgroundColor(0xff5d9dec);
					findViewById(R.id.weather_item_map_tab_pm10hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_usaqi_tv).setBackgroundColor(0xff999999);
					
					PhsApplication.getInstance().fetchPage("2","12");
				}else if(what_type == 3){
					findViewById(R.id.weather_item_map_tab_aqi_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25day_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm10hour_tv).setBackgroundColor(0xff5d9dec);
					findViewById(R.id.weather_item_map_tab_usaqi_tv).setBackgroundColor(0xff999999);
					
					PhsApplication.getInstance().fetchPage("2","10");
				}else if(what_type == 4){
					findViewById(R.id.weather_item_map_tab_aqi_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm25day_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_pm10hour_tv).setBackgroundColor(0xff999999);
					findViewById(R.id.weather_item_map_tab_usaqi_tv).setBackgroundColor(0xff5d9dec);
					
					PhsApplication.getInstance().fetchPage("2","11");
				}
				
				// The tab listeners are attached again on every successful plot, so each one
				// replaces the previous listener.
				findViewById(R.id.weather_item_map_tab_aqi_tv).setOnClickListener(new LastDataClickListener(this));
				
				findViewById(R.id.weather_item_map_tab_pm25hour_tv).setOnClickListener(new Pm25HourTabListener(this));
				
				findViewById(R.id.weather_item_map_tab_pm25day_tv).setOnClickListener(new Pm25DayTabListener(this));
				
				findViewById(R.id.weather_item_map_tab_pm10hour_tv).setOnClickListener(new Pm10HourTabListener(this));
				
				findViewById(R.id.weather_item_map_tab_usaqi_tv).setOnClickListener(new UsAqiTabListener(this));
				// Returning here skips the coordinate lookup below, which runs only when no
				// station could be placed.
				return;
			}
			// When no station had usable coordinates, the map is left cleared at zoom 10 and an
			// event asks for the city's location by name instead.
			EventBus.getInstance().post(new CityEvent(EventType.SEARCH_LATLNG).put("address",cityName));
		}
	}
	
}
