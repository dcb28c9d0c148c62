/*
 * Lets the user pick a city. A background task reads cities.json from the assets, parses it and
 * fills an alphabetically indexed list, while a location helper resolves the device's city. The
 * location callback fills currentCity and its label. Tapping that label hands currentCity back to
 * the caller with result code 1 and closes the screen. List rows hold the uppercased acronym
 * joined to the name, so sorting and section lookup go by acronym while each row shows only the
 * name.
 */
package cn.bririnex.locallife;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.baidu.BaiduLocator;
import cn.bririnex.beans.IndexCityBean;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.baidu.location.BDLocation;
import com.zeno.indexlistview.IndexableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityListActivity extends BaseActivity {
    private static final String LOG_TAG = CityListActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_current_city_name)
    TextView tvCurrentCityName;
    @Bind(R.id.lv_select_cities)
    IndexableListView lvSelectCities;
    @Bind(R.id.vf)
    ViewFlipper vf;
    /**
     * Created in initViews and stopped both on the first usable fix and in onDestroy.
     */
    private BaiduLocator locationHelper;
    /**
     * Parsed city entries, assigned only when the task returns a non-empty list; stays null
     * otherwise.
     */
    List<IndexCityBean.DataEntity> cities;
    /**
     * Starts as an empty entity, so choosing the current city before any fix arrives returns it
     * without name or coordinates.
     */
    private IndexCityBean.DataEntity currentCity;// 城市信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_city_list);
        // Order matters: initViews creates locationHelper, which initListeners then configures and
        // starts.
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops the locator; it is also stopped after the first usable fix, so this covers leaving
        // the screen before one arrives.
        locationHelper.stopLocation();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("选择城市");
        lvSelectCities.setFastScrollEnabled(true);
        currentCity = new IndexCityBean.DataEntity();
        locationHelper = new BaiduLocator(this);
        // Cities are read and parsed off the main thread; the flipper switches to child 1 only
        // when the result is non-empty.
        new LoadCitiesTask().execute();
    }

    @Override
    protected void initListeners() {
        // The callback is set first and locating starts afterwards, so every result goes to
        // LocationReceiver.
        locationHelper.setCallback(new LocationReceiver());
        locationHelper.startLocation();

        lvSelectCities.setOnItemClickListener(new CityItemClickListener(this));
    }

    @OnClick({R.id.ll_top_left, R.id.tv_current_city_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.tv_current_city_name:
                // Reuses the launching intent when there is one and adds the chosen city under
                // extra key "0" before setting result code 1.
                final Intent resultIntent = getIntent() == null ? new Intent() : getIntent();
                resultIntent.putExtra("0", currentCity);
                setResult(1, resultIntent);
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * loadCities runs on a worker thread, and showCities runs from onPostExecute on the main
     * thread because it touches views and fields read by the adapter.
     */
    private class LoadCitiesTask extends AsyncTask<Void, Void, List<IndexCityBean.DataEntity>> {

        @Override
        protected List<IndexCityBean.DataEntity> doInBackground(Void... params) {
            return loadCities(params);
        }

        @Override
        protected void onPostExecute(List<IndexCityBean.DataEntity> dataEntities) {
            showCities(dataEntities);
        }

        protected List<IndexCityBean.DataEntity> loadCities(Void... params) {
            // readCitiesJson returns whatever text it managed to read, an empty string if the
            // asset could not be opened.
            IndexCityBean indexCityBean = AndroidUtils.parseJsonObject(readCitiesJson(), IndexCityBean.class);
            return indexCityBean.getData();

        }

        protected void showCities(List<IndexCityBean.DataEntity> dataEntities) {
            // A null or empty list changes nothing here: cities, the flipper and the adapter all
            // stay as they were.
            super.onPostExecute(dataEntities);
            if (dataEntities != null && dataEntities.size() > 0) {
                cities = dataEntities;
                vf.setDisplayedChild(1);
                List<String> items = new ArrayList<>();
                for (IndexCityBean.DataEntity e : dataEntities) {
                    // Each row key is the uppercased acronym followed by the name; for acronym
                    // "bj" the key starts with "BJ". getView strips those letters again.
                    final String name = e.getAcronym().toUpperCase() + e.getName();
                    items.add(name);
                }

                // Natural String order puts keys that begin with a digit before keys that begin
                // with a letter, which matches "#" being the first section.
                Collections.sort(items);
                lvSelectCities.setAdapter(new CityListAdapter(items));
            }
        }
    }

    /**
     * Joins the asset's lines without separators. On any failure it returns what was read so far,
     * and the stream is closed in finally either way.
     */
    private String readCitiesJson() {
        StringBuilder builder = new StringBuilder();
        InputStream in = null;
        try {
            in = getAssets().open("cities.json");

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * Backs the indexable list with the sorted keys and reports 27 sections, "#" followed by A to
     * Z.
     */
    public class CityListAdapter extends BaseAdapter implements SectionIndexer {
        List<String> items;
        private LayoutInflater inflater;
        private String sectionLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        public CityListAdapter(List<String> listItems) {
            items = listItems;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object[] getSections() {
            String[] sections = new String[sectionLetters.length()];
            for (int k = 0; k < sectionLetters.length(); k++) {
                sections[k] = String.valueOf(sectionLetters.charAt(k));
            }
            return sections;
        }

        /**
         * Walks from the requested section back toward "#". For each section it scans every row
         * from the top and returns the first row that d.a accepts against that section's letter,
         * or against one of the digits 0 to 9 for "#". When a section finds nothing, the nearest
         * earlier section with a match supplies the position. When no section matches at all, it
         * returns 0.
         */
        @Override
        public int getPositionForSection(int section) {
            // section 0 ("#") matches items starting with a digit
            for (int i = section; i >= 0; i--) {
                for (int j = 0; j < getCount(); j++) {
                    if (i == 0) {
                        for (int k = 0; k <= 9; k++) {
                            if (com.zeno.indexlistview.d.a(String.valueOf(((String) getItem(j)).charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (com.zeno.indexlistview.d.a(String.valueOf(((String) getItem(j)).charAt(0)), String.valueOf(sectionLetters.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int i) {
            // Every position reports section 0.
            return 0;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View conertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and given a holder only when conertView is
            // null; otherwise the holder comes back from its tag.
            if (conertView == null) {
                conertView = inflater.inflate(R.layout.item_index_city_list, null);
                holder = new ViewHolder(conertView);
                conertView.setTag(holder);
            } else {
                holder = (ViewHolder) conertView.getTag();
            }

            // Removing every ASCII letter strips the acronym prefix, so only the city name is
            // displayed.
            final String cityName = items.get(i).replaceAll("[A-Za-z]", "");

            holder.tvCityName.setText(cityName);
            return conertView;
        }
    }

    /**
     * Holds the single text view of a city row; one holder is made per inflated row and kept in
     * its tag.
     */
    static class ViewHolder {
        @Bind(R.id.tv_city_name)
        TextView tvCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only GPS, network and offline fixes are accepted; any other location type is ignored and
     * locating continues.
     */
    private class LocationReceiver implements BaiduLocator.LocationCallback {

        @Override
        public void onAddressResolved(BDLocation location, String data) {
            int type = location.getLocType();
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                    && type != BDLocation.TypeOffLineLocation) {
                return;
            }
            // Locating stops after the first usable fix. Its city and coordinates then fill the
            // label and currentCity, which the current-city click returns.
            locationHelper.stopLocation();
            tvCurrentCityName.setText(location.getCity());

            currentCity.setLat(location.getLatitude());
            currentCity.setLng(location.getLongitude());
            currentCity.setName(location.getCity());
        }
    }
}
