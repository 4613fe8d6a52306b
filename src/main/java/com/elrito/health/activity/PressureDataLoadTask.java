/*
 * Loads one recorded session for the pressure screen and shows its summary numbers. The session's
 * rows come from a local cache file when one exists; otherwise they come from the server and are
 * then cached. HeartRate samples are collected into the activity's values list, and four named
 * rows are cut to whole numbers and stored in activity fields. doInBackground returns null, so
 * onPostExecute works only from those fields, between a progress dialog shown before the load and
 * dismissed after it.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class PressureDataLoadTask extends AsyncTask<String, Void, Double[][]> {

    final ActivityPressure pressureActivity;

    PressureDataLoadTask(ActivityPressure activity) {
        pressureActivity = activity;
    }

    protected void onPreExecute() {
        String strTitle = pressureActivity.getResources().getString(R.string.string_s);
        String strContent = pressureActivity.getResources().getString(R.string.please_to_wait);
        // The last argument makes the dialog indeterminate; it stays until onPostExecute dismisses
        // it.
        pressureActivity.progressDialog = ProgressDialog.show(pressureActivity, strTitle, strContent, true);
        super.onPreExecute();
    }

    protected void onPostExecute(Double[][] values) {
        pressureActivity.progressDialog.dismiss();

        // Each figure is shown only when above zero, so a value that was never parsed, or parsed
        // as zero, leaves its view unchanged.
        if(pressureActivity.maxValue >0){
            pressureActivity.summaryView.setText(String.valueOf(pressureActivity.maxValue));
        }
        if(pressureActivity.minValue >0){
            pressureActivity.resultView.setText(String.valueOf(pressureActivity.minValue));
        }
        if(pressureActivity.levelValue >0){
            pressureActivity.showResult(String.valueOf(pressureActivity.levelValue));
        }

        super.onPostExecute(values);
    }

    @Override
    protected Double[][] doInBackground(String... params) {
        SHX009ResultDataRow[] rows;
        // The cache is checked, read and written under the currentIndex item's file name.
        if (pressureActivity.dataHelper.exists(AppConfig.historyItems.get(pressureActivity.currentIndex).FileName)) {
            // A cache hit skips the server call entirely.
            rows = (SHX009ResultDataRow[]) pressureActivity.dataHelper.read(AppConfig.historyItems.get(pressureActivity.currentIndex).FileName);
        } else {
            Map paramsIn = new HashMap();
            // The server request uses params[0] as the file name and asks for no raw data.
            paramsIn.put("filename", params[0]);
            paramsIn.put("includeRaw", "false");
            rows = ApiClient.postMapForArray("GetSHX009DataEntityByFileName", paramsIn, SHX009ResultDataRow.class);
            pressureActivity.dataHelper.write(rows, AppConfig.historyItems.get(pressureActivity.currentIndex).FileName);
        }

        // A null reply leaves values and the summary fields as they were.
        if (rows != null) {
            // values is cleared only when rows arrived, so a new load replaces the previous
            // samples rather than appending to them.
            pressureActivity.values.clear();
            for (SHX009ResultDataRow row : rows) {

                // HeartRate samples are copied in their list order into values.
                if("HeartRate".equals(row.getKey())){
                   for(Double value:row.getListValue()){
                       pressureActivity.values.add(value);
                   }
                }else {
                    try {
                        if("AverageHeartRate".equals(row.getKey())){
                            // Each summary value is cut at its decimal point before parsing, so
                            // 72.0 and 72.9 both become 72. A string without a point, an empty
                            // value list or a non-numeric string throws, and the catch skips only
                            // that row.
                            String strTemp = String.valueOf(row.getListValue().get(0));
                            if (!TextUtils.isEmpty(strTemp)) {
                                strTemp = strTemp.substring(0, strTemp.indexOf("."));
                            }
                            pressureActivity.maxValue = Integer.parseInt(strTemp);
                        }
                        if("RespiratoryRate".equals(row.getKey())){
                            String strTemp = String.valueOf(row.getListValue().get(0));
                            if (!TextUtils.isEmpty(strTemp)) {
                                strTemp = strTemp.substring(0, strTemp.indexOf("."));
                            }
                            pressureActivity.minValue = Integer.parseInt(strTemp);
                        }
                        if("RrInt".equals(row.getKey())){
                            String strTemp = String.valueOf(row.getListValue().get(0));
                            if (!TextUtils.isEmpty(strTemp)) {
                                strTemp = strTemp.substring(0, strTemp.indexOf("."));
                            }
                            pressureActivity.pulseValue = Integer.parseInt(strTemp);
                        }
                        if("RelaxationLevel".equals(row.getKey())){
                            String strTemp = String.valueOf(row.getListValue().get(0));
                            if (!TextUtils.isEmpty(strTemp)) {
                                strTemp = strTemp.substring(0, strTemp.indexOf("."));
                            }
                            pressureActivity.levelValue = Integer.parseInt(strTemp);
                        }
                    } catch (Exception ex) {
                        // values that cannot be parsed are skipped
                    }
                }
            }
        }
        return null;
    }
}
