// Stand-in for citypickerview (not served / unusable here): a dialog with three wheels (province,
// city, district) over a small built-in list of real places; 确定 reports the three picked names,
// 取消 or back reports a cancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    /** Per province: {{province}}, then per city {city, district, district, ...}. */
    private static final String[][][] AREAS = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区", "石景山区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "长宁区", "静安区", "普陀区", "浦东新区"}},
            {{"广东省"}, {"广州市", "越秀区", "海珠区", "天河区", "白云区", "番禺区"},
                    {"深圳市", "罗湖区", "福田区", "南山区", "宝安区", "龙岗区"},
                    {"东莞市", "莞城街道", "南城街道", "东城街道", "虎门镇"}},
            {{"浙江省"}, {"杭州市", "上城区", "拱墅区", "西湖区", "滨江区", "余杭区"},
                    {"宁波市", "海曙区", "江北区", "北仑区", "鄞州区"},
                    {"温州市", "鹿城区", "龙湾区", "瓯海区"}},
            {{"江苏省"}, {"南京市", "玄武区", "秦淮区", "建邺区", "鼓楼区", "江宁区"},
                    {"苏州市", "姑苏区", "虎丘区", "吴中区", "相城区", "吴江区"}},
            {{"山东省"}, {"济南市", "历下区", "市中区", "槐荫区", "天桥区", "历城区"},
                    {"青岛市", "市南区", "市北区", "黄岛区", "崂山区", "李沧区"}},
            {{"四川省"}, {"成都市", "锦江区", "青羊区", "金牛区", "武侯区", "成华区"},
                    {"绵阳市", "涪城区", "游仙区", "安州区"}},
            {{"湖北省"}, {"武汉市", "江岸区", "江汉区", "硚口区", "汉阳区", "武昌区", "洪山区"}},
    };

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * Only keeps the Context here, whereas the library also loads its full area data at this
     * point; this stub uses the built-in list instead.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final NumberPicker provinces = wheel();
        final NumberPicker cities = wheel();
        final NumberPicker districts = wheel();

        String[] provinceNames = new String[AREAS.length];
        for (int p = 0; p < AREAS.length; p++) {
            provinceNames[p] = AREAS[p][0][0];
        }
        fill(provinces, provinceNames);
        provinces.setValue(find(provinceNames, config == null ? null : config.getDefaultProvinceName()));
        fill(cities, cityNames(provinces.getValue()));
        cities.setValue(find(cityNames(provinces.getValue()), config == null ? null : config.getDefaultCityName()));
        String[] districtNames = districtNames(provinces.getValue(), cities.getValue());
        fill(districts, districtNames);
        districts.setValue(find(districtNames, config == null ? null : config.getDefaultDistrict()));

        provinces.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cities, cityNames(newVal));
            fill(districts, districtNames(newVal, 0));
        });
        cities.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(districts, districtNames(provinces.getValue(), newVal)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker wheel : new NumberPicker[]{provinces, cities, districts}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        // The wheels are shown in an AlertDialog here, whereas the library shows them in a popup
        // window at the bottom of the screen.
        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(wheels)
                .setPositiveButton("确定", (dialog, which) -> {
                    int p = provinces.getValue();
                    int c = cities.getValue();
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(AREAS[p][0][0]),
                                new CityBean(AREAS[p][c + 1][0]),
                                new DistrictBean(AREAS[p][c + 1][districts.getValue() + 1]));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    private static String[] cityNames(int province) {
        String[] names = new String[AREAS[province].length - 1];
        for (int c = 0; c < names.length; c++) {
            names[c] = AREAS[province][c + 1][0];
        }
        return names;
    }

    private static String[] districtNames(int province, int city) {
        String[] row = AREAS[province][city + 1];
        String[] names = new String[row.length - 1];
        System.arraycopy(row, 1, names, 0, names.length);
        return names;
    }

    private static void fill(NumberPicker wheel, String[] names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    private static int find(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
