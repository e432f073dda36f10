/*
 * Keeps app-wide settings and state for the dialer, mostly as static helpers over the default
 * SPUtils preferences, plus two HTTP calls whose bodies are passed through DecodeUtils.yCode and
 * then parsed with fastjson. Country detection goes from the SIM, to the country cached from IP
 * lookups, to the system locale. A lock on the user is kept in two files under the app's SD card
 * folder, a message file and a status file, each named by an MD5 hex string.
 * checkIfInForbiddenState reads the message file first and only then checks and updates the status
 * file, which forbidden24Hours creates. A lock ends by deleting both files.
 */
package com.free.base.data;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.bean.DialPlan;
import com.free.base.bean.ForbiddenBean;
import com.free.base.bean.GameConfig;
import com.free.base.bean.IpApiBean;
import com.free.base.bean.IpInfo;
import com.free.base.bean.MsgBean;
import com.free.base.bean.response.InviteRankResponse;
import com.free.base.bean.response.RatesResponse;
import com.free.base.data.callback.InviteRankCallback;
import com.free.base.data.callback.RatesCallback;
import com.free.base.guide.GuideActivity;
import com.free.base.utils.AssetsUtils;
import com.free.base.utils.DecodeUtils;
import com.free.base.utils.DialPlanUtils;
import com.free.base.utils.HttpUtils;
import com.free.base.utils.PhoneNumberUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BaseManager {

    /**
     * Lazily created singleton; it only holds callingDialPlan, since all other state lives in
     * preferences or files.
     */
    private static BaseManager instance;

    private DialPlan callingDialPlan;   //拨号时使用的dialPlan

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static BaseManager getInstance() {
        if (instance == null) {
            synchronized (BaseManager.class) {
                if (instance == null) {
                    instance = new BaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * The stored URL is read back by getBaseUrl for every request this class builds, so it must be
     * set before getRates or getInviteRank run.
     */
    public static void setBaseUrl(String baseUrl) {
        SPUtils.getInstance().put("key_base_url", baseUrl);
    }

    public static String getBaseUrl() {
        return SPUtils.getInstance().getString("key_base_url");
    }

    /**
     * Filled on the first call from PhoneNumberUtils' default plan and then cached for the life of
     * the singleton, so later calls return the same object.
     */
    public DialPlan getCallingDialPlan() {
        if (callingDialPlan == null) {
            callingDialPlan = PhoneNumberUtils.getDefaultDialPlan();
        }
        return callingDialPlan;
    }

    //数据接口请求

    /**
     * 获取费率请求
     *
     * @param iso      国家代码（如：CN，US）
     * @param callback 请求回调
     */
    public static void getRates(String iso, RatesCallback callback) {
        // Turns null into an empty string so the formatted query carries an empty iso value rather
        // than the text "null".
        if (TextUtils.isEmpty(iso)) iso = "";
        String query = String.format("m=rates&iso=%s", iso);
        OkGo.<String>get(HttpUtils.buildPublicParams(getBaseUrl(), query))
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (null != callback) callback.onStart();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Both decoding and parsing are inside the try, so a failure in either
                            // reaches the callback as error code "-2" with the exception message.
                            String result = DecodeUtils.yCode(response.body());
                            RatesResponse ratesResponse = JSON.parseObject(result, RatesResponse.class);
                            if (null != callback) callback.onSuccess(ratesResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != callback) callback.onError("-2", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Passes the HTTP status code as a string with the raw body, which has not
                        // been decoded here.
                        if (null != callback)
                            callback.onError(String.valueOf(response.code()), response.body());
                    }
                });
    }

    /**
     * 加载排位请求
     *
     * @param sip      用户SIP号码
     * @param callback 请求回调
     */
    public static void getInviteRank(String sip, InviteRankCallback callback) {
        String query = String.format("m=invite&sip=%s", sip);
        OkGo.<String>get(HttpUtils.buildPublicParams(getBaseUrl(), query))
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (null != callback) callback.onStart();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Decoding runs before the try, so only a JSON parse failure is reported
                        // to the callback as "-2".
                        String result = DecodeUtils.yCode(response.body());
                        Logger.i("result = " + result);
                        try {
                            InviteRankResponse inviteRankResponse = JSON.parseObject(result, InviteRankResponse.class);
                            if (null != callback) callback.onSuccess(inviteRankResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != callback) callback.onError("-2", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.e("error = " + response.body());
                        if (null != callback)
                            callback.onError(String.valueOf(response.code()), response.body());
                    }
                });
    }

    /**
     * 获取包含所有国家指定字段的拨号计划bean，详见[assets目录下的dial_plan_simple.json文件]
     *
     * @return 包含所有国家指定字段的拨号计划bean集合
     */
    public static List<DialPlan> getAllDialPlan() {
        // Reads and parses the bundled asset again on every call; nothing is cached, so callers
        // that loop should keep the list.
        String json = AssetsUtils.getAssetsString("dial_plan_simple.json");
        return JSON.parseArray(json, DialPlan.class);
    }

    /**
     * 通过国码获取拨号计划bean
     *
     * @param countryCode 国码
     * @return 对应国码的拨号计划bean
     */
    public static DialPlan getDialPlanByCountryCode(String countryCode) {
        // Scans the whole asset list and returns the first plan whose country code matches exactly
        // (TextUtils.equals is case-sensitive), or null when none matches.
        for (DialPlan dialPlan : getAllDialPlan()) {
            if (TextUtils.equals(countryCode, dialPlan.getCountryCode())) {
                return dialPlan;
            }
        }
        return null;
    }

    /**
     * 获取SIM卡所在国家或地区国家码
     * 优先判断系统SIM卡国家代码
     * 其次根据请求IP所在地获取所在国家代码
     * 最后根据系统语言区域进行判断
     *
     * @return 系统SIM卡默认国家代码
     */
    public static String getSimDefaultCountryCode() {

        String simCountryCode = null;

        try {
            // Any exception here, including a null from getSimCountryIso hitting toUpperCase, is
            // caught and leaves the code empty, so the next fallback runs.
            TelephonyManager telManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            if (null != telManager) simCountryCode = telManager.getSimCountryIso().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses HttpUtils' cached IP country, reached only when the SIM gave nothing.
        if (TextUtils.isEmpty(simCountryCode)) simCountryCode = HttpUtils.getIpCountryCode();

        if (TextUtils.isEmpty(simCountryCode)){
            // Last resort; the locale's country can itself be empty, so callers may still get an
            // empty string.
            Locale locale = Resources.getSystem().getConfiguration().locale;
            simCountryCode = locale.getCountry().toUpperCase();
        }

        return simCountryCode;
    }

    /**
     * 获取当前用户账号sip号码
     *
     * @return 账号sip号码
     */
    public static String getSipNumber() {
        return SPUtils.getInstance().getString("key_sip_number");
    }

    /**
     * 获取用户当前的总积分数
     *
     * @return 账户的总积分数
     */
    public static int getTotalPoints() {
        return SPUtils.getInstance().getInt("key_points");
    }

    /**
     * 获取用户当前验证的139手机号
     *
     * @return 验证过的139手机号
     */
    public static String getVerifiedPhoneNumber() {
        return SPUtils.getInstance().getString("key_verified_phone_number_139");
    }

    /**
     * 获取用户邀请码
     *
     * @return 用户邀请码
     */
    public static String getInviteCode() {
        return SPUtils.getInstance().getString("key_invite_code");
    }

    /**
     * 获取国家对应积分列表集合
     *
     * @return 国家积分列表集合
     */
    public static Map<String, List<String>> getInviteCountryPoints() {
        // The result is a raw fastjson Map returned under a generic signature, so the key and list
        // element types are not checked; a parse failure or empty preference yields null.
        try {
            String json = SPUtils.getInstance().getString("key_invite_country_points");
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, Map.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置首页默认国家
     *
     * @param countryCode 国家代码
     */
    public static void setHomeDialPlan(String countryCode) {
        // Empty or null codes are ignored, so a failed country lookup never overwrites a stored
        // choice.
        if (!TextUtils.isEmpty(countryCode))
            SPUtils.getInstance().put("home_default_country_code", countryCode);
    }

    /**
     * 获取首页默认国家的拨号计划
     *
     * @return 首页默认国家的拨号计划bean
     */
    public static DialPlan getHomeDialPlan() {
        // On first use no code is stored, so the SIM, IP or locale country is detected once and
        // saved; later calls reuse it even if the SIM changes.
        String countryCode = SPUtils.getInstance().getString("home_default_country_code");
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = DialPlanUtils.getSimDefaultCountryCode();
            setHomeDialPlan(countryCode);
        }
        return DialPlanUtils.getDialPlanByCountryCode(countryCode);
    }

    /**
     * 获取请求IP所在地国家代码
     *
     * @return 国家代码
     */
    public static String getIpCountryCode() {

        // Whichever of the two IP sources was saved later wins; equal timestamps, including both
        // unset, choose the ip-api entry.
        try {
            long ipInfoTimeStamp = SPUtils.getInstance().getLong("key_ip_info_timestamp");
            long ipApiTimeStamp = SPUtils.getInstance().getLong("key_ip_api_info_timestamp");
            if (ipInfoTimeStamp > ipApiTimeStamp) {    //如果当前ip信息获取接口时间比api域名接口的时间要晚
                String json = SPUtils.getInstance().getString("key_ip_info");
                // If the chosen source has no stored JSON the method returns null without trying
                // the other source.
                if (!TextUtils.isEmpty(json)) {
                    IpInfo ipInfo = JSON.parseObject(json, IpInfo.class);
                    return ipInfo.getCountry();
                }
            } else {
                String json = SPUtils.getInstance().getString("key_ip_api_info");
                if (!TextUtils.isEmpty(json)) {
                    IpApiBean ipApiBean = JSON.parseObject(json, IpApiBean.class);
                    return ipApiBean.getCountryCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 判断用户是否处于被禁用状态
     *
     * @return 是/否
     */
    public static boolean checkIfInForbiddenState() {

        MsgBean msgBean = getMsgBean();
        // Short-circuit order matters: checkIfHasForbiddenRemainTime rewrites or deletes the
        // status file, and it only runs when a message file exists and is of lock type.
        return (null != msgBean && msgBean.isLockType() && checkIfHasForbiddenRemainTime());
    }

    /**
     * 禁用用户24小时(修改user.status文件)
     */
    public static void forbidden24Hours() {

        Logger.i("start forbidden 24 hours...");

        // Without storage permission or a mounted SD card nothing is written, so no lock is
        // recorded and later checks report no remaining time.
        boolean sdGranted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (sdGranted && SDCardUtils.isSDCardEnableByEnvironment()) {

            ForbiddenBean forbiddenBean = new ForbiddenBean();
            forbiddenBean.setUserStatus(-1);

            //表示禁用开始
            forbiddenBean.setForbiddenStartTime(SystemClock.elapsedRealtime());

            //表示最后一次禁用状态更新(每次打开检测状态时)
            forbiddenBean.setForbiddenUpdateTime(forbiddenBean.getForbiddenStartTime());

            // The code treats -1 as no configured duration and then keeps whatever remaining time
            // ForbiddenBean starts with.
            long fixedForbiddenTime = getForbiddenTime();
            if (fixedForbiddenTime != -1) {
                forbiddenBean.setForbiddenRemainTime(fixedForbiddenTime);
            }

            FileUtils.createOrExistsDir(BaseConstants.Path.SD_APP_DIR_PATH);
            // The status file name is the MD5 hex of "user.status"; checkIfHasForbiddenRemainTime
            // builds the same path and must stay in step with this one.
            File file = new File(BaseConstants.Path.SD_APP_DIR_PATH + File.separator +
                    EncryptUtils.encryptMD5ToString("user.status"));
            FileUtils.createOrExistsFile(file);

            String writeJsonStr = JSON.toJSONString(forbiddenBean);
            Logger.i("write json str = " + writeJsonStr);
            FileIOUtils.writeFileFromString(file, writeJsonStr);
        }
    }

    /**
     * 判断用户被禁用是否还有时间
     *
     * @return true/false，无禁用记录或达到禁用时间返回false，否则返回true
     */
    public static boolean checkIfHasForbiddenRemainTime() {

        File file = new File(BaseConstants.Path.SD_APP_DIR_PATH + File.separator +
                EncryptUtils.encryptMD5ToString("user.status"));
        // A missing or unreadable file gives empty text, which falls through to false, meaning not
        // locked.
        String jsonStr = FileIOUtils.readFile2String(file);

        if (!TextUtils.isEmpty(jsonStr)) {
            ForbiddenBean forbiddenBean = JSON.parseObject(jsonStr, ForbiddenBean.class);

            // A null bean is treated as no lock, and the file is left as it is.
            if (null == forbiddenBean) return false;

            long forbiddenStartTime = forbiddenBean.getForbiddenStartTime();
            long forbiddenRemainTime = forbiddenBean.getForbiddenRemainTime();
            long forbiddenUpdateTime = forbiddenBean.getForbiddenUpdateTime();

            long nowStartBootTime = SystemClock.elapsedRealtime();

            Logger.i("\nnowStartBootTime = " + nowStartBootTime +
                    "\nforbiddenStartTime = " + forbiddenStartTime +
                    "\nforbiddenRemainTime = " + forbiddenRemainTime +
                    "\nforbiddenUpdateTime = " + forbiddenUpdateTime);

            // elapsedRealtime restarts from zero at boot, so a current value above the stored
            // update time means no reboot since the last check. Only the time since the last
            // update is subtracted, so repeated checks never count the same span twice. Example:
            // remain 86400000, update 1000000, now 4600000 gives 82800000 left, and the update
            // time becomes 4600000.
            if (nowStartBootTime > forbiddenUpdateTime) {
                long startBetweenNowTime = nowStartBootTime - forbiddenUpdateTime;
                forbiddenRemainTime -= startBetweenNowTime;

                Logger.i("forbiddenRemainTime = " + forbiddenRemainTime);

                // At zero or below the lock ends: the status file and the message file are both
                // deleted, so checkIfInForbiddenState turns false from then on.
                if (forbiddenRemainTime <= 0) {
                    Logger.i("符合条件解封用户...");
                    file.delete();      //删除禁封文件
                    removeMsgBean();    //删除封禁的msg文件
                    return false;
                } else {
                    // The shortened remaining time and the new update time are written back, so
                    // the next check only subtracts time elapsed after this one.
                    forbiddenBean.setForbiddenRemainTime(forbiddenRemainTime);
                    forbiddenBean.setForbiddenUpdateTime(nowStartBootTime);
                    FileIOUtils.writeFileFromString(file, JSON.toJSONString(forbiddenBean));
                    return true;
                }
            } else {
                //设备重启后开机时间重新计时，重置禁用开始时间
                forbiddenBean.setForbiddenStartTime(nowStartBootTime);
                // After a reboot the remaining time is kept unchanged and counting restarts from
                // the new boot clock. Example: update 5000000 stored, reboot, now 30000: remaining
                // is unchanged and the update time becomes 30000.
                forbiddenBean.setForbiddenUpdateTime(nowStartBootTime);
                FileIOUtils.writeFileFromString(file, JSON.toJSONString(forbiddenBean));
                return true;
            }
        }

        return false;
    }

    /**
     * 删除MsgBean文件
     */
    public static void removeMsgBean() {
        // Same folder as the status file; the name is the MD5 hex of "msg", matching getMsgBean.
        File file = new File(BaseConstants.Path.SD_APP_DIR_PATH + File.separator +
                EncryptUtils.encryptMD5ToString("msg"));
        file.delete();
    }

    /**
     * 获取MSGBean
     *
     * @return MsgBean
     */
    public static MsgBean getMsgBean() {
        try {
            // A missing file gives empty text and a null bean, and a parse failure is caught and
            // also gives null, so callers only see a MsgBean or null.
            return JSON.parseObject(FileIOUtils.readFile2String(new File(BaseConstants.Path.SD_APP_DIR_PATH + File.separator +
                    EncryptUtils.encryptMD5ToString("msg"))), MsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置已使用过[GET STARTED]
     */
    public static void setHasGetStarted() {
        SPUtils.getInstance().put("key_get_started", true);
    }

    /**
     * 判断是否使用过[GET STARTED]
     *
     * @return 是否使用过[GET STARTED]
     */
    public static boolean isGetStarted() {
        return SPUtils.getInstance().getBoolean("key_get_started");
    }

    public static void setLoadTestAds(boolean isLoadTestAds) {
        SPUtils.getInstance().put("key_load_test_ads", isLoadTestAds);
    }

    public static GameConfig getGameConfig() {
        try {
            String gameCfgStr = SPUtils.getInstance().getString("key_game_config");
            if (!TextUtils.isEmpty(gameCfgStr)) {
                return JSON.parseObject(gameCfgStr, GameConfig.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setInsVer(int insVer) {
        SPUtils.getInstance().put("key_ins_ver", insVer);
    }

    public static int getInsVer() {

        // Zero is the default here and means no version stored yet, so the first call decides and
        // saves the value.
        int insVer = SPUtils.getInstance().getInt("key_ins_ver", 0);

        if (0 == insVer) {
            // Example: with version code 120, the stored value is 120 when the guide can show and
            // 119 when it cannot, so the guide's state on first run is recorded relative to the
            // current version.
            boolean canShowGuide = GuideActivity.canShowGuide();
            int defaultVer = AppUtils.getAppVersionCode();
            if (!canShowGuide) {
                defaultVer--;
            }
            setInsVer(defaultVer);
            insVer = defaultVer;
        }

        return insVer;
    }

    public static String getPublicParamCountryCode() {
        // Falls back to "UN" when no country has been stored for the public request parameters.
        return SPUtils.getInstance().getString("key_public_param_country_code", "UN");
    }

    public static String getAdParamRefer() {
        return SPUtils.getInstance().getString("key_ad_param_refer");
    }

    public static int getMaxAdClicks() {
        // The code treats -1 from the debug key as no override; any other stored value, including
        // 0, replaces the normal limit.
        int maxAdClicks = getMaxAdClicksDebug();
        if (maxAdClicks != -1) {
            return maxAdClicks;
        }
        // With no normal limit stored the default is 10 clicks.
        return SPUtils.getInstance().getInt("key_max_ad_clicks", 10);
    }

    public static int getMaxAdClicksDebug() {
        return SPUtils.getInstance().getInt("key_max_ad_clicks_debug");
    }

    public static long getForbiddenTime() {
        // forbidden24Hours compares this against -1 to decide whether to set a fixed lock
        // duration.
        return SPUtils.getInstance().getLong("key_forbidden_time");
    }

    public static boolean getForceEnableVosEncrypt() {
        // Reads a stored flag; when nothing is stored, SPUtils returns false.
        return SPUtils.getInstance().getBoolean("key_force_enable_vos_encrypt");
    }
}
