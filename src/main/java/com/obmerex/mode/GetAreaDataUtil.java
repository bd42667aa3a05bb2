/*
 * Loads the bundled asset city.json into three parallel structures of region names: provinces,
 * then the city name lists for each province, then the area name lists for each city. initJsonData
 * drives the work: getJson reads the whole asset as one string, parseData turns the first element
 * of its top-level JSON array into Province objects, and a loop flattens their names into citys
 * and areas. The getters return the fields themselves, so they hold content only after
 * initJsonData has run.
 */
package com.obmerex.mode;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class GetAreaDataUtil {

    /**
     * Replaced wholesale by initJsonData and empty until then.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Index i holds the city names of provinces.get(i). The list is appended to and never cleared,
     * so a second initJsonData call adds a second full set after the first.
     */
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    /**
     * 获取json数据
     */
    public void initJsonData(Context context) {
        String JsonData = getJson(context, "city.json");
        ArrayList<Province> jsonBean = parseData(JsonData);
        provinces = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityName = new ArrayList<>();
            ArrayList<ArrayList<String>> Areas_1 = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName_value = jsonBean.get(i).getCityList().get(c).getName();
                CityName.add(CityName_value);
                ArrayList<String> Areas_value = new ArrayList<>();
                // A city whose area list is null or empty still gets one "" entry, so
                // areas.get(i).get(c) always exists. For example, city c0 with areas A and B and
                // city c1 with none give [[A,B],[""]].
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    Areas_value.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String area = jsonBean.get(i).getCityList().get(c).getArea().get(d).region_name;
                        Areas_value.add(area);
                    }
                }
                Areas_1.add(Areas_value);
            }
            citys.add(CityName);
            areas.add(Areas_1);
        }
    }

    /**
     * 解析数据
     */
    private ArrayList<Province> parseData(String result) {//Gson 解析
        ArrayList<Province> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            // Only the first object of the top-level array is read. If the array is empty,
            // optJSONObject returns null, toString throws, and the catch leaves the list empty.
            AddressJson entity = gson.fromJson(data.optJSONObject(0).toString(), AddressJson.class);
            for (int i = 0; i < entity.childs.size(); i++) {
                detail.add(entity.childs.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            // readLine drops line endings and lines are joined directly, which JSON tolerates;
            // after an IOException, whatever was read so far is returned.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public ArrayList<Province> getProvinces() {
        return provinces;
    }

    public ArrayList<ArrayList<String>> getCitys() {
        return citys;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getAreas() {
        return areas;
    }
}
