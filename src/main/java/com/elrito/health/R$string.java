package com.elrito.health;

/**
 * Each field holds an Android resource identifier to pass to calls such as Context.getString or
 * TextView.setText(int). The values are static final int constants, so Java copies them into every
 * class that uses them at compile time. Changing a value here without recompiling those classes
 * leaves them pointing at the old identifier.
 */
public final class R$string {
    /**
     * Every value in this class shares the upper 16 bits 0x7f0c. Android resource IDs pack a
     * package byte (0x7f), a type byte (0x0c) and a 16-bit entry index. All entries here therefore
     * fall in one type, and the low 16 bits must stay unique: two fields with the same value would
     * resolve to the same resource.
     */
    public static final int C=0x7f0c0205;
    public static final int E=0x7f0c0204;
    public static final int G=0x7f0c0206;
    /**
     * Java names are case-sensitive, so Kcal and Km are separate from the lowercase km declared
     * further down. They carry different values: 0x7f0c0259 here and 0x7f0c021a for km.
     */
    public static final int Kcal=0x7f0c0259;
    public static final int Km=0x7f0c025a;
    /**
     * Day (entry 0x024f) and day (entry 0x021c) differ only in case. They are distinct constants
     * that refer to different resources, so swapping one for the other shows a different string.
     */
    public static final int Day=0x7f0c024f;
    public static final int about=0x7f0c0030;
    /**
     * Declaration order does not follow the values. about_copy_right is entry 0x0001 while about
     * is 0x0030, so the ID cannot be inferred from the position of a line. Always read the
     * literal.
     */
    public static final int about_copy_right=0x7f0c0001;
    public static final int about_copy_right_time=0x7f0c0002;
    public static final int about_easycity=0x7f0c0006;
    public static final int acc_close_send_interval=0x7f0c0186;
    public static final int acc_hint=0x7f0c0008;
    public static final int acc_open_send_interval=0x7f0c0187;
    public static final int activity_settings=0x7f0c008d;
    public static final int add=0x7f0c016e;
    public static final int add_speed_test=0x7f0c01df;
    public static final int add_test_speed_point=0x7f0c01a7;
    public static final int address=0x7f0c00fb;
    public static final int address_1=0x7f0c0234;
    public static final int alarm=0x7f0c0138;
    public static final int alarm_list=0x7f0c0025;
    public static final int alarm_over_speed=0x7f0c013a;
    public static final int alarm_record=0x7f0c00f4;
    public static final int alarm_state=0x7f0c0073;
    public static final int alarm_time=0x7f0c01a9;
    public static final int alarm_type=0x7f0c0177;
    public static final int all=0x7f0c003a;
    public static final int all_device=0x7f0c0103;
    public static final int altitude=0x7f0c0137;
    public static final int android_manual=0x7f0c00f0;
    /**
     * app_name has entry index 0x0000, the lowest in the class. The full value 0x7f0c0000 is still
     * non-zero because of the package and type bytes, so a 0 check on an ID never matches a real
     * entry here.
     */
    public static final int app_name=0x7f0c0000;
    public static final int app_setting=0x7f0c0032;
    public static final int average_heart_rate=0x7f0c0208;
    public static final int back=0x7f0c0024;
    public static final int bad_internet=0x7f0c0011;
    public static final int balance=0x7f0c00e4;
    public static final int balance_list=0x7f0c00e5;
    public static final int base_info=0x7f0c0150;
    public static final int base_params=0x7f0c01eb;
    public static final int bearbox=0x7f0c01c7;
    public static final int being_developing=0x7f0c0223;
    public static final int bind_number=0x7f0c015d;
    public static final int body_weight_setting=0x7f0c00a9;
    public static final int body_weight_setting_details=0x7f0c00aa;
    public static final int body_weight_setting_title=0x7f0c00ab;
    public static final int bore=0x7f0c01d9;
    public static final int bpm=0x7f0c0211;
    public static final int brand=0x7f0c01bb;
    public static final int brand_name=0x7f0c01c0;
    public static final int breathing_rate=0x7f0c0202;
    public static final int btn_complementary_index=0x7f0c024b;
    public static final int btn_device_detial=0x7f0c0249;
    public static final int btn_device_list=0x7f0c0245;
    public static final int btn_ecg=0x7f0c0242;
    public static final int btn_gps_position=0x7f0c0240;
    public static final int btn_heart_rate=0x7f0c0241;
    public static final int btn_inspection_report=0x7f0c0243;
    public static final int btn_maturity_index=0x7f0c024a;
    public static final int btn_more_applications=0x7f0c0248;
    public static final int btn_pedometer=0x7f0c0247;
    public static final int btn_pressure_index=0x7f0c0244;
    public static final int btn_replay=0x7f0c005d;
    public static final int btn_start_time=0x7f0c005b;
    public static final int btn_end_time=0x7f0c005c;
    public static final int btn_temperament_index=0x7f0c024c;
    public static final int btn_user_list=0x7f0c0246;
    public static final int buy_date=0x7f0c01e4;
    public static final int cache_has_clear=0x7f0c022d;
    public static final int call_mode=0x7f0c017c;
    public static final int call_number=0x7f0c013f;
    public static final int calorie=0x7f0c0237;
    public static final int calories_burned=0x7f0c0082;
    public static final int cancel=0x7f0c000d;
    public static final int car_body_frame=0x7f0c01c2;
    public static final int car_body_size=0x7f0c01c1;
    public static final int car_bordy_params=0x7f0c01ed;
    public static final int car_number=0x7f0c01e6;
    public static final int car_obd=0x7f0c0163;
    public static final int car_obd_list=0x7f0c0164;
    public static final int car_position=0x7f0c0063;
    public static final int car_record=0x7f0c0168;
    public static final int car_toggle=0x7f0c01ea;
    public static final int car_type=0x7f0c01bf;
    public static final int car_type_name=0x7f0c01f9;
    public static final int cardiac_activity=0x7f0c0213;
    public static final int center_no=0x7f0c0132;
    public static final int centimeters=0x7f0c0083;
    public static final int charge_time=0x7f0c0189;
    public static final int check_one_key=0x7f0c01b1;
    public static final int chefang=0x7f0c006b;
    public static final int cityName=0x7f0c011e;
    public static final int city_easy=0x7f0c0003;
    public static final int click_show_detail=0x7f0c01e1;
    public static final int close_elc=0x7f0c0185;
    public static final int close_oil=0x7f0c0160;
    public static final int close_radar=0x7f0c01bd;
    public static final int close_vibration_alarm=0x7f0c0194;
    public static final int cmd_record=0x7f0c0154;
    public static final int comprehensive_analysis=0x7f0c01e8;
    public static final int comprehensive_params=0x7f0c01ec;
    public static final int compression_ratio=0x7f0c01d7;
    public static final int confirm_exit=0x7f0c0009;
    public static final int contact_number=0x7f0c00fa;
    public static final int contacts=0x7f0c00f9;
    public static final int control_no=0x7f0c0158;
    public static final int create_time=0x7f0c00fe;
    public static final int current_bance=0x7f0c0188;
    public static final int current_location=0x7f0c0108;
    public static final int current_version=0x7f0c0125;
    public static final int cylinder_arrangement=0x7f0c01d4;
    public static final int cylinder_body_material=0x7f0c01f7;
    public static final int cylinder_head_material=0x7f0c01f6;
    public static final int data_has_update=0x7f0c0055;
    public static final int data_load_complete_start_play=0x7f0c0059;
    public static final int data_report=0x7f0c0027;
    /**
     * This is a separate field from Day above. Code that picks one by name must use the exact
     * case.
     */
    public static final int day=0x7f0c021c;
    public static final int del=0x7f0c0172;
    public static final int delete=0x7f0c0026;
    public static final int desired_pace=0x7f0c0087;
    public static final int desired_speed=0x7f0c0088;
    public static final int dev=0x7f0c005a;
    public static final int device_alarm=0x7f0c0106;
    public static final int device_alarm_messge=0x7f0c025d;
    public static final int device_attendance_messge=0x7f0c025f;
    public static final int device_baby_location_messge=0x7f0c0260;
    public static final int device_detail_info=0x7f0c0107;
    public static final int device_icon=0x7f0c014e;
    public static final int device_info=0x7f0c010a;
    public static final int device_list=0x7f0c0047;
    public static final int device_name=0x7f0c0072;
    public static final int device_opt=0x7f0c014f;
    public static final int device_password=0x7f0c0143;
    public static final int device_record_messge=0x7f0c0261;
    public static final int device_reply_messge=0x7f0c025e;
    public static final int device_state_offline=0x7f0c0049;
    public static final int device_state_online=0x7f0c0048;
    public static final int device_tel_number=0x7f0c014b;
    public static final int device_temperature_detection_messge=0x7f0c0264;
    public static final int device_text_push=0x7f0c0262;
    public static final int device_voice_push=0x7f0c0263;
    public static final int dialog=0x7f0c0117;
    public static final int direction=0x7f0c010f;
    public static final int disarm=0x7f0c0067;
    public static final int distance=0x7f0c0222;
    public static final int distributor=0x7f0c003c;
    public static final int door_count=0x7f0c01ce;
    public static final int drive_mode=0x7f0c01c3;
    public static final int driver_record=0x7f0c01ad;
    public static final int dtyy=0x7f0c011d;
    public static final int e_dog=0x7f0c01aa;
    public static final int ecg=0x7f0c0203;
    public static final int edog_list=0x7f0c0173;
    public static final int electricity=0x7f0c006f;
    public static final int email=0x7f0c00fc;
    public static final int email_1=0x7f0c0233;
    public static final int emergency_number=0x7f0c014a;
    public static final int endCity=0x7f0c0121;
    public static final int end_point=0x7f0c0057;
    public static final int end_time=0x7f0c0060;
    public static final int engine=0x7f0c01c5;
    public static final int engine_parameter=0x7f0c01ee;
    public static final int engine_q2=0x7f0c01fb;
    public static final int engine_specific_technology=0x7f0c01f2;
    public static final int engine_type=0x7f0c01d2;
    public static final int environmental_standards=0x7f0c01f8;
    public static final int equipment_quality=0x7f0c01c4;
    public static final int error_correction=0x7f0c016f;
    public static final int error_username_or_password=0x7f0c0010;
    public static final int exercise_type_running=0x7f0c00af;
    public static final int exercise_type_setting=0x7f0c00ac;
    public static final int exercise_type_setting_details=0x7f0c00ad;
    public static final int exercise_type_setting_title=0x7f0c00ae;
    public static final int exercise_type_walking=0x7f0c00b0;
    public static final int extra_high=0x7f0c0092;
    public static final int extra_low=0x7f0c009a;
    public static final int exuberant=0x7f0c020f;
    public static final int factory=0x7f0c01fa;
    public static final int feedback=0x7f0c002b;
    public static final int feedback_contact_hint=0x7f0c0126;
    public static final int feedback_content_hint=0x7f0c0127;
    public static final int feedback_failed=0x7f0c012d;
    public static final int feedback_record=0x7f0c0129;
    public static final int feedback_success=0x7f0c012c;
    public static final int file_h=0x7f0c0028;
    public static final int file_info=0x7f0c0029;
    public static final int filter_lbs=0x7f0c014d;
    public static final int find_watch=0x7f0c015a;
    public static final int finish=0x7f0c0254;
    public static final int firewall_close=0x7f0c0228;
    public static final int firewall_open=0x7f0c0227;
    public static final int firewall_set=0x7f0c015c;
    public static final int first_page=0x7f0c020c;
    public static final int force_update_data=0x7f0c016b;
    public static final int fortification=0x7f0c0066;
    public static final int frame_number=0x7f0c01e5;
    public static final int fresh_time=0x7f0c023f;
    public static final int friendly_tip=0x7f0c000a;
    public static final int front_track=0x7f0c01ca;
    public static final int fuel=0x7f0c01f4;
    public static final int fuel_consumption=0x7f0c01c8;
    public static final int fuel_form=0x7f0c01f3;
    public static final int fuel_tank_capacity=0x7f0c01d0;
    public static final int gas_distribution_structure=0x7f0c01d8;
    public static final int get_battery=0x7f0c017d;
    public static final int get_device_info=0x7f0c0196;
    public static final int get_device_info_false=0x7f0c0197;
    public static final int gis=0x7f0c01ba;
    public static final int gps=0x7f0c004b;
    public static final int gps_close=0x7f0c0226;
    public static final int gps_location_info=0x7f0c0071;
    public static final int gps_open=0x7f0c0225;
    public static final int gps_set=0x7f0c015b;
    public static final int gps_time=0x7f0c01a8;
    public static final int guanhuaixing=0x7f0c0004;
    public static final int has_completed=0x7f0c0258;
    public static final int heart_rate=0x7f0c0200;
    public static final int heart_rate_Chart=0x7f0c0201;
    public static final int heart_rate_interval=0x7f0c0209;
    public static final int heart_setting=0x7f0c0190;

    public static final int heartbeat_sound=0x7f0c00d1;
    public static final int heat=0x7f0c0221;
    public static final int high=0x7f0c0094;
    public static final int higher=0x7f0c0095;
    public static final int higher_user_name=0x7f0c00f8;
    public static final int highest_heart_rate=0x7f0c0216;
    public static final int hint_please_input=0x7f0c025b;
    public static final int hit_msg_text=0x7f0c017a;
    public static final int hit_recive_phone_no=0x7f0c018d;
    public static final int hit_tel_number=0x7f0c0179;
    public static final int hit_voice_cmd_text=0x7f0c0149;
    public static final int home=0x7f0c002f;
    public static final int hour=0x7f0c0250;
    public static final int illegal_open=0x7f0c01b9;
    public static final int illegal_start=0x7f0c01b8;
    public static final int inches=0x7f0c0084;
    public static final int incorrect_step_length=0x7f0c00cf;
    public static final int info=0x7f0c0152;
    public static final int init_data=0x7f0c017e;
    public static final int input_end_position=0x7f0c00ea;
    public static final int inquiry_platform_manual=0x7f0c00ee;
    public static final int inspection_report=0x7f0c0207;
    public static final int intake_form=0x7f0c01d3;
    public static final int interval_10_minutes=0x7f0c00c1;
    public static final int interval_15_seconds=0x7f0c00bc;
    public static final int interval_1_minute=0x7f0c00be;
    public static final int interval_2_minutes=0x7f0c00bf;
    public static final int interval_30_seconds=0x7f0c00bd;
    public static final int interval_5_minutes=0x7f0c00c0;
    public static final int interval_back=0x7f0c0175;
    public static final int interval_time=0x7f0c015e;
    public static final int ios_manual=0x7f0c00ef;
    public static final int journey_statistics=0x7f0c0169;
    public static final int journey_time=0x7f0c0219;
    public static final int keep_screen_on=0x7f0c009f;
    public static final int key_1=0x7f0c013b;
    public static final int key_2=0x7f0c013c;
    public static final int key_3=0x7f0c013d;
    public static final int key_sos=0x7f0c013e;
    public static final int key_word=0x7f0c0046;
    public static final int kilograms=0x7f0c0085;
    public static final int kilometers=0x7f0c007d;
    public static final int kilometers_per_hour=0x7f0c0080;
    /**
     * This is a separate field from Km, with entry 0x021a against 0x025a. Both exist side by side,
     * and callers choose one explicitly.
     */
    public static final int km=0x7f0c021a;
    public static final int last=0x7f0c0239;
    public static final int last_location=0x7f0c00ec;
    /**
     * last_login_IP (0x0100) and last_login_ip (0x0235), a few lines below, differ only in the
     * case of the suffix. They are two independent resources, not aliases.
     */
    public static final int last_login_IP=0x7f0c0100;
    public static final int last_login_ip=0x7f0c0235;
    public static final int last_login_time=0x7f0c00ff;
    public static final int last_occurrence=0x7f0c01bc;
    public static final int last_online_time=0x7f0c0061;
    public static final int last_page=0x7f0c020b;
    public static final int latitude=0x7f0c010e;
    public static final int link_man=0x7f0c0231;
    public static final int lis_number=0x7f0c01e2;
    public static final int listen=0x7f0c0142;
    public static final int listen_number=0x7f0c0134;
    /**
     * listen_number and listen_number_1 are distinct entries (0x0134 and 0x0151). The suffix only
     * keeps the names apart, and the two IDs are not linked by any arithmetic.
     */
    public static final int listen_number_1=0x7f0c0151;
    public static final int listen_number_setting_false=0x7f0c019a;
    public static final int listen_number_setting_success=0x7f0c019b;
    public static final int lo_location=0x7f0c00eb;
    public static final int load_complete=0x7f0c0022;
    public static final int load_location=0x7f0c0174;
    public static final int load_ok=0x7f0c023e;
    public static final int load_trace_data=0x7f0c0054;
    public static final int load_trace_data_wait=0x7f0c0053;
    public static final int loading=0x7f0c0062;
    public static final int location_info=0x7f0c0153;
    public static final int location_query=0x7f0c0195;
    public static final int location_time=0x7f0c010b;
    public static final int location_type=0x7f0c0135;
    public static final int login=0x7f0c0019;
    public static final int login_count=0x7f0c0101;
    public static final int login_name=0x7f0c003f;
    /**
     * login_name_1 (0x022f) is unrelated in value to login_name (0x003f). Adding 1 to an ID, or
     * any similar offset, does not reach a numbered sibling.
     */
    public static final int login_name_1=0x7f0c022f;
    public static final int logining=0x7f0c000e;
    public static final int logining_wait=0x7f0c000f;
    public static final int logout=0x7f0c0023;
    public static final int longitude=0x7f0c010d;
    public static final int low=0x7f0c0098;
    public static final int lower=0x7f0c0097;
    public static final int lower_speed=0x7f0c0183;
    public static final int lower_user=0x7f0c0111;
    public static final int lowest_heart_rate=0x7f0c0217;
    public static final int main_control_number=0x7f0c0139;
    public static final int main_text_page_one=0x7f0c0077;
    public static final int main_text_page_two=0x7f0c0078;
    public static final int maintain_nothing=0x7f0c00b4;
    public static final int maintain_pace=0x7f0c00b5;
    public static final int maintain_setting=0x7f0c00b1;
    public static final int maintain_setting_details=0x7f0c00b2;
    public static final int maintain_setting_title=0x7f0c00b3;
    public static final int maintain_speed=0x7f0c00b6;
    public static final int map=0x7f0c0064;
    public static final int max_speed=0x7f0c01fe;
    public static final int maximum_horsepower=0x7f0c01db;
    public static final int maximum_power=0x7f0c01dc;
    public static final int maximum_power_speed=0x7f0c01ef;
    public static final int maximum_torque=0x7f0c01f0;
    public static final int maximum_torque_speed=0x7f0c01f1;
    public static final int medium=0x7f0c0096;
    public static final int mileage=0x7f0c01b6;
    public static final int mileage_statistics=0x7f0c0156;
    public static final int miles=0x7f0c007e;
    public static final int miles_per_hour=0x7f0c0081;
    public static final int min_grad=0x7f0c01cc;
    public static final int minute=0x7f0c0251;
    public static final int money=0x7f0c00fd;
    public static final int monitor=0x7f0c004e;
    public static final int month=0x7f0c021e;
    public static final int more_app=0x7f0c00e8;
    public static final int more_info=0x7f0c01b2;
    public static final int more_information=0x7f0c020a;
    public static final int mouth=0x7f0c024e;
    public static final int move_alarm=0x7f0c0131;
    public static final int msg_back_to_login=0x7f0c0020;
    public static final int msg_content=0x7f0c0180;
    public static final int msg_number=0x7f0c0140;
    public static final int my_location=0x7f0c00e9;
    public static final int navigation=0x7f0c0065;
    public static final int new_app=0x7f0c002d;
    public static final int new_location=0x7f0c0130;
    public static final int new_version=0x7f0c002c;
    /**
     * no_1, no_2 and no_3 happen to be consecutive (0x0144 to 0x0146). Code that steps from one to
     * the next by adding 1 depends on that adjacency, and a differently ordered set of values
     * would break it.
     */
    public static final int no_1=0x7f0c0144;
    public static final int no_2=0x7f0c0145;
    public static final int no_3=0x7f0c0146;
    public static final int no_data_current_time=0x7f0c0075;
    public static final int no_data_select_new_time=0x7f0c0058;
    public static final int no_device=0x7f0c0076;
    public static final int no_device_cur=0x7f0c004c;
    public static final int no_device_info=0x7f0c0056;
    public static final int no_result=0x7f0c0043;
    public static final int normal=0x7f0c020e;
    public static final int normal_device=0x7f0c0105;
    public static final int normal_map=0x7f0c006d;
    public static final int notice=0x7f0c01de;
    public static final int notification_subtitle=0x7f0c0079;
    public static final int number_of_cylinders=0x7f0c01d5;
    public static final int number_of_valves_per_cylinder=0x7f0c01d6;
    public static final int obd_check=0x7f0c01af;
    public static final int obd_data=0x7f0c01b0;
    public static final int obd_info=0x7f0c01ac;
    public static final int obd_test=0x7f0c0165;
    public static final int oil=0x7f0c01b3;
    public static final int oil_control_close=0x7f0c01a5;
    public static final int oil_control_open=0x7f0c01a6;
    public static final int oil_control_password=0x7f0c01a4;
    public static final int oil_statistics=0x7f0c01e7;
    public static final int ok=0x7f0c000c;
    public static final int on_load_data=0x7f0c0014;
    public static final int on_load_data_wait=0x7f0c0015;
    public static final int on_login=0x7f0c0012;
    public static final int on_login_wait=0x7f0c0013;
    public static final int online_time=0x7f0c010c;
    public static final int online_tracking=0x7f0c0050;
    public static final int only_for=0x7f0c0229;
    public static final int open_elc=0x7f0c0184;
    public static final int open_oil=0x7f0c0161;
    public static final int open_radar=0x7f0c01be;
    public static final int open_vibration_alarm=0x7f0c0193;
    public static final int operation=0x7f0c0109;
    public static final int operation_level_setting=0x7f0c009b;
    public static final int operation_level_setting_details=0x7f0c009c;
    public static final int operation_level_setting_title=0x7f0c009d;
    public static final int operator=0x7f0c003b;
    public static final int opt_acceptGroupMsg=0x7f0c00f6;
    public static final int opt_autoLogin=0x7f0c0017;
    public static final int opt_false=0x7f0c019d;
    public static final int opt_hideLogin=0x7f0c001a;
    public static final int opt_openVibra=0x7f0c00f5;
    public static final int opt_savePassword=0x7f0c001f;
    public static final int opt_silent=0x7f0c001b;
    public static final int opt_success=0x7f0c019c;
    public static final int original_sound_play_back=0x7f0c018b;
    public static final int other_device=0x7f0c01ff;
    public static final int out_date_device=0x7f0c0104;
    public static final int out_date_time=0x7f0c0176;
    public static final int over_speed=0x7f0c0182;
    public static final int ower_user=0x7f0c014c;
    public static final int pause=0x7f0c0089;
    public static final int pc_manual=0x7f0c00f1;
    public static final int pedometer=0x7f0c0215;
    public static final int phone_config=0x7f0c015f;
    public static final int play_back=0x7f0c004d;
    public static final int play_finish=0x7f0c0253;
    public static final int please_select_device=0x7f0c0052;
    public static final int pounds=0x7f0c0086;
    public static final int prefabricated_content_playback=0x7f0c018c;
    public static final int pressure_index=0x7f0c0214;
    public static final int product_description=0x7f0c00f2;
    public static final int product_manuals=0x7f0c00e7;
    public static final int progress=0x7f0c0051;
    public static final int prompt_info_label=0x7f0c021f;
    public static final int prompt_pressur_label=0x7f0c0224;
    public static final int pulluphistory_title=0x7f0c00e2;
    /**
     * The spacing around '=' differs from the other lines but has no effect. The field is an
     * ordinary constant like the rest.
     */
    public static final int push_msg = 0x7f0c0031;
    public static final int pushuphistory_title=0x7f0c00e0;
    public static final int pwd_hint=0x7f0c0007;
    public static final int qclsjl=0x7f0c0124;
    public static final int qcrgjz=0x7f0c011f;
    public static final int qcrqd=0x7f0c0122;
    public static final int qcrzd=0x7f0c0123;
    public static final int query=0x7f0c01e9;
    public static final int quit=0x7f0c00d0;
    public static final int radar_switch=0x7f0c016c;
    public static final int read=0x7f0c0141;
    public static final int rear_track=0x7f0c01cb;
    public static final int reboot_device=0x7f0c0178;
    public static final int recharge=0x7f0c018a;
    public static final int recice_msg_no=0x7f0c017f;
    public static final int refer_device=0x7f0c01dd;
    public static final int refresh_success=0x7f0c004a;

    public static final int relax_degree=0x7f0c0212;
    public static final int rep_record=0x7f0c0155;
    public static final int replay=0x7f0c0114;
    public static final int report_list=0x7f0c00f3;
    public static final int req_location=0x7f0c0159;
    public static final int request_content=0x7f0c012a;
    public static final int reset=0x7f0c008b;
    public static final int restore_factory_settings=0x7f0c0192;
    public static final int resume=0x7f0c008a;
    public static final int road_conditon=0x7f0c01ae;
    public static final int role=0x7f0c0102;
    public static final int run_in_background=0x7f0c009e;
    public static final int safe_setting=0x7f0c01ab;
    public static final int satellite=0x7f0c006e;
    public static final int search=0x7f0c0041;
    public static final int search_around=0x7f0c00e6;
    public static final int search_condition_hit=0x7f0c00ed;
    public static final int search_error=0x7f0c0044;
    public static final int search_name_hit=0x7f0c012f;
    public static final int search_user=0x7f0c0236;
    public static final int searching=0x7f0c0042;
    public static final int second=0x7f0c0252;
    public static final int select_a_watch=0x7f0c023a;
    public static final int select_map_point=0x7f0c018f;
    public static final int select_operation=0x7f0c0016;
    public static final int sell_service=0x7f0c012e;
    public static final int send=0x7f0c0148;
    public static final int send_voice_command=0x7f0c016d;
    public static final int send_weather_report=0x7f0c0191;
    public static final int sensitivity_setting=0x7f0c008f;
    public static final int sensitivity_setting_details=0x7f0c0090;
    public static final int sensitivity_setting_title=0x7f0c0091;
    public static final int sensor=0x7f0c0162;
    public static final int serialnumber=0x7f0c0074;
    public static final int series=0x7f0c01e3;
    public static final int service_quality=0x7f0c01cd;
    public static final int set_center_number=0x7f0c019e;
    public static final int set_main_control_number=0x7f0c01a0;
    public static final int set_move_alarm=0x7f0c01a1;
    public static final int set_over_speed_alarm=0x7f0c01a2;
    public static final int set_sos_number=0x7f0c01a3;
    public static final int set_time_area=0x7f0c017b;
    public static final int set_time_interval=0x7f0c019f;
    public static final int setting=0x7f0c002a;
    public static final int settings=0x7f0c008c;
    public static final int shefang=0x7f0c006a;
    public static final int signal=0x7f0c0070;
    public static final int sit_count=0x7f0c01cf;
    public static final int situphistory_title=0x7f0c00e1;
    public static final int soft_update_info=0x7f0c0119;
    public static final int soft_update_later=0x7f0c011b;
    public static final int soft_update_title=0x7f0c0118;
    public static final int soft_update_updatebtn=0x7f0c011a;
    public static final int soft_updating=0x7f0c011c;
    public static final int sorry_not_find=0x7f0c022a;
    public static final int sos_no=0x7f0c0147;
    public static final int speaking_interval_setting=0x7f0c00ba;
    public static final int speaking_interval_setting_details=0x7f0c00bb;
    public static final int speed=0x7f0c0110;
    public static final int spend_time=0x7f0c021b;
    public static final int sport_distance=0x7f0c00df;
    public static final int sport_exec=0x7f0c00da;
    public static final int sport_heartburn=0x7f0c00d3;
    public static final int sport_instruction=0x7f0c00dd;
    public static final int sport_reset=0x7f0c00d8;
    public static final int sport_save=0x7f0c00d9;
    public static final int sport_sounds=0x7f0c00db;
    public static final int sport_speed=0x7f0c00de;
    public static final int sport_start=0x7f0c00d6;
    public static final int sport_step_count=0x7f0c00d5;
    public static final int sport_step_distance=0x7f0c00d4;
    public static final int sport_stop=0x7f0c00d7;
    public static final int sport_usetime=0x7f0c00d2;
    public static final int sporthistory_title=0x7f0c00dc;
    public static final int startCity=0x7f0c0120;
    public static final int start_point=0x7f0c0068;
    public static final int start_time=0x7f0c005f;
    public static final int started=0x7f0c007a;
    public static final int status=0x7f0c0136;
    public static final int step_length_setting=0x7f0c00a6;
    public static final int step_length_setting_details=0x7f0c00a7;
    public static final int step_length_setting_title=0x7f0c00a8;
    public static final int step_num=0x7f0c0218;
    public static final int stephistory_title=0x7f0c00e3;
    public static final int steps=0x7f0c007c;
    public static final int steps_per_minute=0x7f0c007f;
    public static final int steps_settings_title=0x7f0c008e;
    public static final int stop=0x7f0c0069;
    public static final int stopped=0x7f0c007b;
    public static final int storage_mode=0x7f0c01f5;
    public static final int strAccInputLabel=0x7f0c001d;
    public static final int strInputAccHint=0x7f0c001c;
    public static final int strPswInputLabel=0x7f0c001e;
    public static final int submit=0x7f0c0128;
    public static final int sys_tips=0x7f0c022b;
    public static final int tel=0x7f0c0170;
    public static final int tel_1=0x7f0c0232;
    public static final int tell_calories_setting=0x7f0c00cb;
    public static final int tell_calories_setting_details=0x7f0c00cc;
    public static final int tell_distance_setting=0x7f0c00c7;
    public static final int tell_distance_setting_details=0x7f0c00c8;
    public static final int tell_fasterslower_setting=0x7f0c00cd;
    public static final int tell_fasterslower_setting_details=0x7f0c00ce;
    public static final int tell_pace_setting=0x7f0c00c5;
    public static final int tell_pace_setting_details=0x7f0c00c6;
    public static final int tell_speed_setting=0x7f0c00c9;
    public static final int tell_speed_setting_details=0x7f0c00ca;
    public static final int tell_steps_setting=0x7f0c00c3;
    public static final int tell_steps_setting_details=0x7f0c00c4;
    public static final int tell_what=0x7f0c00c2;
    public static final int text_no_data=0x7f0c0021;
    public static final int time=0x7f0c0112;
    public static final int time_position=0x7f0c0116;
    public static final int time_prompt=0x7f0c00f7;
    public static final int tip=0x7f0c000b;
    public static final int tips_about_pressure=0x7f0c0220;
    public static final int tips_clear=0x7f0c022c;
    public static final int tips_delete_fail=0x7f0c0266;
    public static final int tips_delete_message=0x7f0c0267;
    public static final int tips_delete_success=0x7f0c0265;
    public static final int tips_happened_exception=0x7f0c0256;
    public static final int tips_input_voice=0x7f0c0238;
    public static final int tips_invalid_messge=0x7f0c025c;
    public static final int tips_logining=0x7f0c022e;
    public static final int tips_no_device=0x7f0c0255;
    public static final int tips_operate_time_out=0x7f0c0257;
    public static final int tips_search=0x7f0c0045;
    public static final int tips_send_telephone_charge=0x7f0c023d;
    public static final int tips_send_traffic_report=0x7f0c023c;
    public static final int tips_update_data=0x7f0c023b;
    public static final int tired=0x7f0c0210;
    public static final int trace_query=0x7f0c0115;
    public static final int track_playback=0x7f0c004f;
    public static final int traffic=0x7f0c006c;
    public static final int traffic_report=0x7f0c0166;
    public static final int transmission=0x7f0c01fc;
    public static final int travel=0x7f0c01da;
    public static final int travel_record=0x7f0c016a;
    public static final int trunk_volume=0x7f0c01d1;
    public static final int tv_interval=0x7f0c0133;
    public static final int tv_popview_title=0x7f0c005e;
    public static final int type=0x7f0c0171;
    public static final int uname=0x7f0c0230;
    public static final int units_imperial=0x7f0c00a5;
    public static final int units_metric=0x7f0c00a4;
    public static final int units_setting=0x7f0c00a1;
    public static final int units_setting_details=0x7f0c00a2;
    public static final int units_setting_title=0x7f0c00a3;
    public static final int unknow=0x7f0c020d;
    public static final int unkonw_time=0x7f0c0113;
    public static final int upload_interval=0x7f0c0157;
    public static final int use_my_location=0x7f0c018e;
    public static final int use_time=0x7f0c01e0;
    public static final int user=0x7f0c0018;
    public static final int user_info=0x7f0c003d;
    public static final int user_list=0x7f0c003e;
    public static final int user_name=0x7f0c0040;

    public static final int vehicle_warranty=0x7f0c01c6;
    public static final int version=0x7f0c0005;
    public static final int version_update=0x7f0c002e;
    public static final int very_high=0x7f0c0093;
    public static final int very_low=0x7f0c0099;
    public static final int vibration_alarm=0x7f0c01b7;
    public static final int voice_charge=0x7f0c0167;
    public static final int voice_cmd=0x7f0c0181;
    public static final int voice_command_send_false=0x7f0c0198;
    public static final int voice_command_send_success=0x7f0c0199;
    public static final int voice_setting=0x7f0c00b8;
    public static final int voice_setting_details=0x7f0c00b9;
    public static final int voice_settings_title=0x7f0c00b7;
    public static final int voltage=0x7f0c01b4;
    public static final int waiting=0x7f0c012b;
    public static final int wake_up=0x7f0c00a0;
    public static final int water=0x7f0c01b5;
    public static final int week=0x7f0c021d;
    public static final int wheel_base=0x7f0c01c9;
    public static final int width_long_height=0x7f0c01fd;
    /**
     * The xlistview header and footer hints occupy entries 0x0033 to 0x0039 in a contiguous block.
     * Each must still be referenced by name, because nothing here guarantees that order will stay
     * the same.
     */
    public static final int xlistview_footer_hint_no_more_data=0x7f0c0039;
    public static final int xlistview_footer_hint_normal=0x7f0c0037;
    public static final int xlistview_footer_hint_ready=0x7f0c0038;
    public static final int xlistview_header_hint_loading=0x7f0c0035;
    public static final int xlistview_header_hint_normal=0x7f0c0033;
    public static final int xlistview_header_hint_ready=0x7f0c0034;
    public static final int xlistview_header_last_time=0x7f0c0036;
    /**
     * year (0x024d) sits next to mouth (0x024e) and Day (0x024f) in value. Only the field name,
     * not a neighbouring ID, reliably selects the resource.
     */
    public static final int year=0x7f0c024d;

}
