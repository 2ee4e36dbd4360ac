/*
 * Builds the form pickers. The text pickers share initTextPicker, which preselects the field's
 * current text and reports the chosen 1-based position as an id. The date picker parses and writes
 * "yyyy-MM-dd". The region picker turns the province list read from city.json into three nested
 * name lists and maps the chosen indexes back to ids. The region data is kept in a static field,
 * so later pickers skip reading the asset.
 */
package com.selrirex.iart.utils;

import android.app.Activity;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.selrirex.iart.R;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.LocalCityBean;
import com.selrirex.iart.model.bean.LocalDistrictBean;
import com.selrirex.iart.model.bean.LocalProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The pickers of the forms; each writes its choice into the given TextView.
 */
public class PickerUtils {
    /**
     * Region data shared by every region picker. It stays null until loadProvinces reads it
     * successfully, and is then reused for the life of the process.
     */
    private static List<LocalProvinceBean> provinces;

    /**
     * Receives the three region ids. The city and district ids are "" when the chosen province or
     * city has none.
     */
    public interface OnCityClickListener {
        void onCityClick(String provinceId, String cityId, String districtId);
    }

    public interface GetIdClickListener {
        void getIdClick(String id);
    }

    public interface GetTypeIdClickListener {
        void getIdClick(String id);
    }

    public static OptionsPickerView initPickerSex(Activity activity, TextView textView) {
        return initTextPicker(activity, textView, "性别", Arrays.asList("男", "女"), null);
    }

    public static OptionsPickerView initPickerIdentity(Activity activity, TextView textView) {
        return initTextPicker(activity, textView, "身份", Arrays.asList("学生/家长", "老师", "机构"), null);
    }

    /** Phases of R.array.perish_type; the id is the 1-based position. */
    public static OptionsPickerView initCoursePhase(Activity activity, TextView textView, final GetIdClickListener listener) {
        List<String> phases = Arrays.asList(activity.getResources().getStringArray(R.array.perish_type));
        return initTextPicker(activity, textView, "课程阶段", phases, listener);
    }

    /** Course types: "1" one-to-one, "2" class course. */
    public static OptionsPickerView initCourseType(Activity activity, TextView textView, final GetTypeIdClickListener listener) {
        // Wraps the type listener in a GetIdClickListener so initTextPicker can report "1" or "2"
        // to it. A null listener is tolerated here.
        return initTextPicker(activity, textView, "课程类型", Arrays.asList("一对一", "班课"), new GetIdClickListener() {
            @Override
            public void getIdClick(String id) {
                if (listener != null) {
                    listener.getIdClick(id);
                }
            }
        });
    }

    private static OptionsPickerView initTextPicker(Activity activity, final TextView textView, String title,
                                                    final List<String> items, final GetIdClickListener listener) {
        final OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        picker.setPicker(new ArrayList<>(items));
        picker.setTitle(title);
        picker.setCyclic(false);
        // Preselects the entry equal to the field's text. Text not among the items, such as an
        // empty field, gives -1, so the first entry is shown; a field reading "女" selects index 1.
        int current = items.indexOf(textView.getText().toString());
        picker.setSelectOptions(current < 0 ? 0 : current);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The listed text, not the id, is written to the field, so reopening the picker
                // finds it again through indexOf.
                textView.setText(items.get(options1));
                if (listener != null) {
                    // Positions are 0-based and ids 1-based: choosing "班课" (index 1) reports "2".
                    listener.getIdClick(String.valueOf(options1 + 1));
                }
            }
        });
        return picker;
    }

    /** A date (birthday) picker writing "yyyy-MM-dd". */
    public static TimePickerView initTimePicker(Activity activity, final TextView textView) {
        // One format both parses the field's current text and writes the chosen date, so the two
        // always use the same pattern.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        TimePickerView picker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        // Years run from 1900 to the current year, so a future year cannot be picked.
        picker.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        Date date = new Date();
        try {
            // An empty or malformed field throws ParseException and leaves date at the current
            // time, which becomes the initial selection.
            date = format.parse(textView.getText().toString());
        } catch (ParseException ignored) {
        }
        picker.setTime(date);
        picker.setCyclic(false);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                textView.setText(format.format(date));
            }
        });
        return picker;
    }

    /**
     * Province / city / district from the bundled region file "city.json"; writes
     * "province city district" and reports the three ids.
     */
    public static OptionsPickerView initCityPicker(Activity activity, final TextView textView, final OnCityClickListener listener) {
        // This list is empty when the asset could not be read, and then all three name lists below
        // stay empty.
        final List<LocalProvinceBean> data = loadProvinces(activity);
        final ArrayList<String> provinceNames = new ArrayList<>();
        final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
        // The three lists are parallel: cityNames.get(i) and districtNames.get(i) belong to
        // provinceNames.get(i), and districtNames.get(i).get(j) to city j of that province. A
        // province or city without children still gets an empty list, so the indexes stay aligned.
        for (LocalProvinceBean province : data) {
            provinceNames.add(province.province_name);
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> districts = new ArrayList<>();
            for (LocalCityBean city : cities(province)) {
                cities.add(city.city_name);
                ArrayList<String> names = new ArrayList<>();
                for (LocalDistrictBean district : districts(city)) {
                    names.add(district.district_name);
                }
                districts.add(names);
            }
            cityNames.add(cities);
            districtNames.add(districts);
        }
        OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        picker.setPicker(provinceNames, cityNames, districtNames, true);
        picker.setTitle("选择地区");
        picker.setCyclic(false);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Checks the picker's indexes against the data, since a province may have no
                // cities and a city no districts.
                if (options1 >= data.size()) {
                    return;
                }
                LocalProvinceBean province = data.get(options1);
                List<LocalCityBean> cities = cities(province);
                // A missing city or district becomes null here, is left out of the text and is
                // reported as "". For a province without cities the field shows just the province
                // name.
                LocalCityBean city = option2 < cities.size() ? cities.get(option2) : null;
                List<LocalDistrictBean> districts = districts(city);
                LocalDistrictBean district = options3 < districts.size() ? districts.get(options3) : null;
                StringBuilder text = new StringBuilder(province.province_name);
                if (city != null) {
                    text.append(' ').append(city.city_name);
                }
                if (district != null) {
                    text.append(' ').append(district.district_name);
                }
                textView.setText(text.toString());
                if (listener != null) {
                    listener.onCityClick(province.province_id, city == null ? "" : city.city_id,
                            district == null ? "" : district.district_id);
                }
            }
        });
        return picker;
    }

    /**
     * Null-safe child lists, so callers never test for null; districts also accepts a null city.
     */
    private static List<LocalCityBean> cities(LocalProvinceBean province) {
        return province.city_list == null ? new ArrayList<LocalCityBean>() : province.city_list;
    }

    private static List<LocalDistrictBean> districts(LocalCityBean city) {
        return city == null || city.district_list == null ? new ArrayList<LocalDistrictBean>() : city.district_list;
    }

    /**
     * Synchronized on the class, so concurrent first calls read the asset only once.
     */
    private static synchronized List<LocalProvinceBean> loadProvinces(Activity activity) {
        if (provinces == null) {
            StringBuilder sb = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                provinces = BaseResponseBean.parseArray(sb.toString(), LocalProvinceBean.class);
            } catch (IOException e) {
                // On a read failure provinces stays null, so the next call tries the asset again.
                e.printStackTrace();
            }
        }
        // A null parse result is handled the same way: an empty list now and a retry on the next
        // call.
        return provinces == null ? new ArrayList<LocalProvinceBean>() : provinces;
    }
}
