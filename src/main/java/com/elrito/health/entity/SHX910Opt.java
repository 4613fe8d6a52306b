/*
 * Holds one set of device option values, each field preset to a default so a freshly built
 * instance already describes a complete configuration. Every accessor reads or writes one field
 * directly with no checks, so callers own keeping values inside the ranges noted beside each
 * field. Two fields, _setting3_mode and _Setting7_vauto, are also public and may be assigned
 * without their setters. toString hands the whole object to JsonUtil.toJson, so its text follows
 * whatever that helper makes of these fields.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;

public class SHX910Opt implements Serializable
{
	/**
	 * Fixed version number for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String _msg = "尊敬的客户，您反馈的信息正在处理,请稍后。";// 3.消息服务msg
	private int _illegal_card_broadcast_choose = 0;// 6选择报警播报 1：否 2：是
	private String _broadcast_content = "您的卡非法，无法使用。";// 7非法卡广播内容
	/**
	 * The default 5 sits inside the 1-9 range, but the setter accepts anything, so 0 or 12 would
	 * be stored unchanged.
	 */
	private int _Setting1_vol = 5;// 8音量（都通） 1-9
	private int _Setting2_speed = 2;// 9汽车类型 2,小汽车 4.摩托车 6.自行车 8.割草
	/**
	 * Public, so it may be assigned directly as well as through set_setting3_mode; its default 2
	 * is the first listed mode.
	 */
	public int _setting3_mode = 2;// 10传输模式 2.电台 4灭屏盲传 6手机 8报警
	/**
	 * The default 2 is binary 0010, so only bit 1 is set and bits 4-7 all start at zero.
	 */
	private int _setting4_radar = 2;// 11雷达设置 (bit4-7 越大越近的智能化报警
	private int _setting5_overspeed = 0;// 12超速设置（约定各种单位速度
	private int _setting6_sadjust = 10;// 13灵敏度调整系数 0-10
	/**
	 * Public, so code may assign it directly rather than through set_Setting7_vauto.
	 */
	public int _Setting7_vauto = 0;// 14定时上报 0表示不上报。大于0 表示每过设定 分钟上报。
	private int _Setting8_voice = 2;// 15语音输出切换2：语音输出 4：拓展IO设置 6固定脉冲扬声器 8：报警输出 16 失步异响

	private int _setting9_breath = 1;
	private int _setting10_G = 2;
	private int _setting11_bright = 3;
	private int _setting12_FM = 0;
	private int _setting13 = 15;//蓝牙发射间隔
	private int _setting14 = 1;//是否上传数据
	/**
	 * With the defaults here and in _msg_get_period, 300 / 30 = 10 location periods pass for each
	 * instruction download period.
	 */
	private int _location_save_period = 30;// 16 GPS点拐弯上传间隔 单位秒
	private int _msg_get_period = 300;// 17指令信息下载间隔 单位秒 0表示不下载
	private int _traffic_km = 3;// 18平均油耗选择 1：OBD计算平均油耗 2：汽车默认的瞬时平均油耗
								// 3：手机定位计算平均油耗
	private int _traffic_dir = 1;// 19省同方案选择 0.功能关闭 1.方案 1 2.方案 2 3.方案 3 4.方案 4
	private int _Weather_ = 3;// 20消息服务 1：语音 2：文件 3：语音+收音机
	/**
	 * The default 1 selects the first listed kind; values outside 1-6 are not rejected anywhere in
	 * this class.
	 */
	private int _data_type = 1;// 21 1,轨迹数据 2.状态数据 3.心跳数据 4.报警数据 5.其它 6.自定义
	
	public int get_Setting1_vol()
	{
		return _Setting1_vol;
	}

	public int get_Setting2_speed()
	{
		return _Setting2_speed;
	}

	public int get_Setting7_vauto()
	{
		return _Setting7_vauto;
	}

	public int get_Setting8_voice()
	{
		return _Setting8_voice;
	}

	public int get_Weather_()
	{
		return _Weather_;
	}

	public String get_broadcast_content()
	{
		return _broadcast_content;
	}

	public int get_data_type()
	{
		return _data_type;
	}

	public int get_illegal_card_broadcast_choose()
	{
		return _illegal_card_broadcast_choose;
	}

	public int get_location_save_period()
	{
		return _location_save_period;
	}

	public String get_msg()
	{
		return _msg;
	}

	public int get_msg_get_period()
	{
		return _msg_get_period;
	}

	public int get_setting10_G() {
		return _setting10_G;
	}

	public int get_setting11_bright() {
		return _setting11_bright;
	}

	public int get_setting12_FM() {
		return _setting12_FM;
	}

	public int get_setting13() {
		return _setting13;
	}

	public int get_setting14() {
		return _setting14;
	}

	public int get_setting3_mode() {
		return _setting3_mode;
	}

	public int get_setting4_radar() {
		return _setting4_radar;
	}

	public int get_setting5_overspeed() {
		return _setting5_overspeed;
	}

	public int get_setting6_sadjust() {
		return _setting6_sadjust;
	}

	public int get_setting9_breath() {
		return _setting9_breath;
	}

	public int get_traffic_dir()
	{
		return _traffic_dir;
	}

	public int get_traffic_km()
	{
		return _traffic_km;
	}

	/**
	 * Stores the value as given; no clamp to 1-9 happens here.
	 */
	public void set_Setting1_vol(int _value)
	{
		this._Setting1_vol = _value;
	}

	public void set_Setting2_speed(int _value)
	{
		this._Setting2_speed = _value;
	}

	public void set_Setting7_vauto(int _value)
	{
		this._Setting7_vauto = _value;
	}

	public void set_Setting8_voice(int _value)
	{
		this._Setting8_voice = _value;
	}

	public void set_Weather_(int _value)
	{
		this._Weather_ = _value;
	}

	public void set_broadcast_content(String _value)
	{
		this._broadcast_content = _value;
	}

	public void set_data_type(int _value)
	{
		this._data_type = _value;
	}

	public void set_illegal_card_broadcast_choose(int _value)
	{
		this._illegal_card_broadcast_choose = _value;
	}

	public void set_location_save_period(int _value)
	{
		this._location_save_period = _value;
	}

	public void set_msg(String _value)
	{
		this._msg = _value;
	}

	public void set_msg_get_period(int _value)
	{
		this._msg_get_period = _value;
	}

	public void set_setting10_G(int _setting10_G) {
		this._setting10_G = _setting10_G;
	}

	public void set_setting11_bright(int _setting11_bright) {
		this._setting11_bright = _setting11_bright;
	}

	public void set_setting12_FM(int _setting12_FM) {
		this._setting12_FM = _setting12_FM;
	}

	public void set_setting13(int _setting13) {
		this._setting13 = _setting13;
	}

	public void set_setting14(int _setting14) {
		this._setting14 = _setting14;
	}

	public void set_setting3_mode(int _setting3_mode) {
		this._setting3_mode = _setting3_mode;
	}

	public void set_setting4_radar(int _setting4_radar) {
		this._setting4_radar = _setting4_radar;
	}

	public void set_setting5_overspeed(int _setting5_overspeed) {
		this._setting5_overspeed = _setting5_overspeed;
	}

	public void set_setting6_sadjust(int _setting6_sadjust) {
		this._setting6_sadjust = _setting6_sadjust;
	}

	public void set_setting9_breath(int _setting9_breath) {
		this._setting9_breath = _setting9_breath;
	}

	public void set_traffic_dir(int _value)
	{
		this._traffic_dir = _value;
	}

	public void set_traffic_km(int _value)
	{
		this._traffic_km = _value;
	}
	/**
	 * Because the output comes from JsonUtil.toJson, adding or renaming fields or accessors here
	 * may change this text.
	 */
	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}
}
