/*
 * Holds the server's reply to a sign request as a fastjson-mapped bean: the values sip, passwd and
 * mode, point amounts, per-feature limits and intervals, the server list, and nested game, tab,
 * message and ads configs. Each annotated field is filled from the snake_case JSON key named in
 * its @JSONField; the other fields are matched by their own names. The accessors mostly pass
 * values through. The exceptions are getMaxAdClicks, which is fixed in debug builds, and
 * minVersion, which has its own default when the key is missing.
 */
package com.free.base.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.AppUtils;
import com.free.base.bean.AdsConfig;
import com.free.base.bean.GameConfig;
import com.free.base.bean.MsgBean;
import com.free.base.bean.ServersBean;
import com.free.base.bean.TabConfig;

import java.util.List;
import java.util.Map;

public class SignResponse {

    /**
     * The three mode constants are the values mode can be compared with; nothing in this class
     * checks mode against them, so setMode stores any string.
     */
    public static final String MODE_TLS = "tls";
    public static final String MODE_TCP = "tcp";
    public static final String MODE_UDP = "udp";
    /**
     * An int field whose key is absent from the JSON keeps 0, and an object field keeps null,
     * because parsing only assigns the keys that are present.
     */
    private int errcode;
    private String sip;
    private String passwd;
    private String mode;
    private String phone;
    private String invite;
    /**
     * Parsed from the invite_country_points object: each string key maps to a list of strings, and
     * the whole map stays null when the key is missing.
     */
    @JSONField(name = "invite_country_points")
    private Map<String, List<String>> inviteCountryPoints;
    @JSONField(name = "invite_points")
    private int invitePoints;
    @JSONField(name = "wheel_points")
    private int wheelPoints;
    @JSONField(name = "reward_points")
    private int rewardPoints;
    @JSONField(name = "max_wheel")
    private int maxWheel;
    @JSONField(name = "max_video")
    private int maxVideo;
    @JSONField(name = "video_interval")
    private int videoInterval;
    @JSONField(name = "max_rate")
    private float maxRate;
    private int interval;
    @JSONField(name = "new_user")
    private int newUser;
    @JSONField(name = "game_config")
    private GameConfig gameConfig;
    @JSONField(name = "tab_config")
    private TabConfig tabConfig;
    @JSONField(name = "offer_points")
    private int offerPoints;
    private int points;
    private List<ServersBean> servers;
    @JSONField(name = "msg")
    private MsgBean msgBean;
    /**
     * The field name starts with capitals, so the annotation is what binds it to the lowercase
     * abtest key; getABTest and setABTest follow the field's spelling.
     */
    @JSONField(name = "abtest")
    private String ABTest;
    @JSONField(name = "ads_config")
    private AdsConfig adsConfig;
    @JSONField(name = "max_adclicks")
    private int maxAdClicks;
    /**
     * Starts at -1 rather than 0, so a reply without min_version reads back as -1 and can be told
     * apart from a sent 0.
     */
    @JSONField(name = "min_version")
    private int minVersion = -1;


    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public List<ServersBean> getServers() {
        return servers;
    }

    public void setServers(List<ServersBean> servers) {
        this.servers = servers;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public float getMaxRate() {
        return this.maxRate;
    }

    public void setMaxRate(float maxRate) {
        this.maxRate = maxRate;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public MsgBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(MsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getMaxWheel() {
        return maxWheel;
    }

    public void setMaxWheel(int maxWheel) {
        this.maxWheel = maxWheel;
    }

    public int getWheelPoints() {
        return wheelPoints;
    }

    public void setWheelPoints(int wheelPoints) {
        this.wheelPoints = wheelPoints;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getInvitePoints() {
        return invitePoints;
    }

    public void setInvitePoints(int invitePoints) {
        this.invitePoints = invitePoints;
    }

    public Map<String, List<String>> getInviteCountryPoints() {
        return inviteCountryPoints;
    }

    public void setInviteCountryPoints(Map<String, List<String>> inviteCountryPoints) {
        this.inviteCountryPoints = inviteCountryPoints;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public void setAdsConfig(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }

    public String getABTest() {
        return ABTest;
    }

    public void setABTest(String ABTest) {
        this.ABTest = ABTest;
    }

    public int getOfferPoints() {
        return offerPoints;
    }

    public void setOfferPoints(int offerPoints) {
        this.offerPoints = offerPoints;
    }

    public int getMaxVideo() {
        return maxVideo;
    }

    public void setMaxVideo(int maxVideo) {
        this.maxVideo = maxVideo;
    }

    public int getVideoInterval() {
        return videoInterval;
    }

    public void setVideoInterval(int videoInterval) {
        this.videoInterval = videoInterval;
    }

    public GameConfig getGameConfig() {
        return gameConfig;
    }

    public void setGameConfig(GameConfig gameConfig) {
        this.gameConfig = gameConfig;
    }

    public TabConfig getTabConfig() {
        return tabConfig;
    }

    public void setTabConfig(TabConfig tabConfig) {
        this.tabConfig = tabConfig;
    }

    /**
     * In a debug build this ignores the parsed value: after setMaxAdClicks(5) it still returns 2.
     * In a release build it returns the stored field.
     */
    public int getMaxAdClicks() {
        if (AppUtils.isAppDebug()) {
            return 2;
        }
        return maxAdClicks;
    }

    public void setMaxAdClicks(int maxAdClicks) {
        this.maxAdClicks = maxAdClicks;
    }

    /**
     * Returns -1 when the reply carried no min_version.
     */
    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }
}
