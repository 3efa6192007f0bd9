/*
 * Gives fixed int numbers to named resources of the program. The names are sorted by kind into
 * nine static nested classes, and a constant is reached through the outer and nested class, for
 * example ResourceIds.Dimens.dimen_one. Nothing here computes anything or holds changing state.
 * Every field is a public static final int set from a literal, so each is a compile-time constant
 * that javac copies into any class that uses it; a changed value reaches those classes only after
 * they are recompiled too. Each nested class takes its numbers from its own range, and no two
 * ranges overlap, so a value names one constant in one class.
 */
package com.app.resources;

/**
 * Cannot be subclassed and holds only static members. Because it declares no constructor, Java
 * supplies the implicit public no-argument one.
 */
public final class ResourceIds {

	/**
	 * One constant, 2131034112. No other class in this file uses a number near it.
	 */
	public static final class  Animations
	{
		public static final int slide_out_down=2131034112;
		
	}
	
	/**
	 * Thirteen constants that fill 2131165184 through 2131165196 with no gap and no value used
	 * twice. Declaration order is not numeric order, and the number words in the names do not
	 * follow the values either: dimen_one is 2131165188, while dimen_two is 2131165195.
	 */
	public static final class Dimens
	{
		
		public static final int activity_horizontal_margin=2131165185;
		/**
		 * Holds the lowest value of the class, 2131165184, which is one below
		 * activity_horizontal_margin declared above it.
		 */
		public static final int activity_vertical_margin=2131165184;
		public static final int dimen_one=2131165188;
		public static final int dimen_two=2131165195;
		public static final int dimen_three=2131165196;
		public static final int dimen_four=2131165187;
		public static final int edit_text_dim=2131165186;
		public static final int dimen_five=2131165191;
		public static final int dimen_six=2131165192;
		/**
		 * fonttraeWEb and fonttreWEB differ only in spelling and letter case, at 2131165189 and
		 * 2131165190. Java names are case-sensitive, so these are two separate fields, and a slip
		 * in typing one can compile silently against the other.
		 */
		public static final int fonttraeWEb=2131165189;
		public static final int fonttreWEB=2131165190;
		public static final int dimen_seven=2131165194;
		public static final int dimen_eight=2131165193;
		
	}
	
	/**
	 * 136 constants in two unbroken runs. The first is 2130837684 through 2130837691, from
	 * drawable_one to drawable_five. The second is 2130837709 through 2130837836, from home_1 to
	 * xx48. No field of this class takes a value from 2130837692 to 2130837708.
	 */
	public static final class Drawables
	{
		
		public static final int drawable_one=2130837684;
		public static final int after_level_wise_cquiz_play_img=2130837685;
		public static final int drawable_two=2130837686;
		public static final int buffer_icon=2130837687;
		public static final int drawable_three=2130837688;
		public static final int cross_icon=2130837689;
		public static final int drawable_four=2130837690;
		public static final int drawable_five=2130837691;
		/**
		 * From here to the end of the class, each line is one above the line before. The names
		 * also run in character-by-character text order, so a number inside a name does not tell
		 * where its value falls.
		 */
		public static final int home_1=2130837709;
		public static final int home_2=2130837710;
		public static final int home_2_temp=2130837711;
		public static final int ic_action_about=2130837712;
		public static final int ic_action_accept=2130837713;
		public static final int ic_action_add=2130837714;
		public static final int ic_action_back_1=2130837715;
		public static final int ic_action_back_2=2130837716;
		public static final int ic_action_back_3=2130837717;
		public static final int icon_coin=2130837718;
		public static final int icon_quick_quiz=2130837719;
		public static final int icon_rate_us=2130837720;
		public static final int icon_sharing=2130837721;
		public static final int icon_soringboard=2130837722;
		public static final int icon_use_coin=2130837723;
		public static final int ittt=2130837724;
		public static final int ittt1=2130837725;
		public static final int mpie_con=2130837726;
		public static final int mquiz=2130837727;
		public static final int mquiz2=2130837728;
		public static final int mquiz2_back=2130837729;
		public static final int mquiz3=2130837730;
		public static final int mquiz_back_con=2130837731;
		public static final int mquiz_drawer_icon=2130837732;
		public static final int mquiz_icon=2130837733;
		public static final int mquiz_level_wise_con=2130837734;
		public static final int mquiz_old_con=2130837735;
		public static final int mquiz_quickquiz_con=2130837736;
		public static final int mquiz_scoreboard_con=2130837737;
		/**
		 * Each mqz_quesN is directly followed by its _temp twin at the next value. So mqz_quesN
		 * equals 2130837738 + 2(N − 1) for N from 1 to 11: N = 11 gives 2130837758, and
		 * mqz_ques11_temp is 2130837759.
		 */
		public static final int mqz_ques1=2130837738;
		public static final int mqz_ques1_temp=2130837739;
		public static final int mqz_ques2=2130837740;
		public static final int mqz_ques2_temp=2130837741;
		public static final int mqz_ques3=2130837742;
		public static final int mqz_ques3_temp=2130837743;
		public static final int mqz_ques4=2130837744;
		public static final int mqz_ques4_temp=2130837745;
		public static final int mqz_ques5=2130837746;
		public static final int mqz_ques5_temp=2130837747;
		public static final int mqz_ques6=2130837748;
		public static final int mqz_ques6_temp=2130837749;
		public static final int mqz_ques7=2130837750;
		public static final int mqz_ques7_temp=2130837751;
		public static final int mqz_ques8=2130837752;
		public static final int mqz_ques8_temp=2130837753;
		public static final int mqz_ques9=2130837754;
		public static final int mqz_ques9_temp=2130837755;
		public static final int mqz_ques10=2130837756;
		public static final int mqz_ques10_temp=2130837757;
		public static final int mqz_ques11=2130837758;
		public static final int mqz_ques11_temp=2130837759;
		/**
		 * The suffixes run in text order (1, 10 to 15, then 2 to 9). muzz_pic_2 is therefore
		 * 2130837767, seven above muzz_pic_1 at 2130837760, not one above it. Adding a picture
		 * number to muzz_pic_1 gives the wrong field for every number past 1.
		 */
		public static final int muzz_pic_1=2130837760;
		public static final int muzz_pic_10=2130837761;
		public static final int muzz_pic_11=2130837762;
		public static final int muzz_pic_12=2130837763;
		public static final int muzz_pic_13=2130837764;
		public static final int muzz_pic_14=2130837765;
		public static final int muzz_pic_15=2130837766;
		public static final int muzz_pic_2=2130837767;
		public static final int muzz_pic_3=2130837768;
		public static final int muzz_pic_4=2130837769;
		public static final int muzz_pic_5=2130837770;
		public static final int muzz_pic_6=2130837771;
		public static final int muzz_pic_7=2130837772;
		public static final int muzz_pic_8=2130837773;
		public static final int muzz_pic_9=2130837774;
		/**
		 * This run has the same fifteen suffixes in the same order as the muzz_pic run just above.
		 * Each pic_N is therefore exactly 15 above muzz_pic_N: pic_1 is 2130837775 against
		 * 2130837760, and pic_9 is 2130837789 against 2130837774.
		 */
		public static final int pic_1=2130837775;
		public static final int pic_10=2130837776;
		public static final int pic_11=2130837777;
		public static final int pic_12=2130837778;
		public static final int pic_13=2130837779;
		public static final int pic_14=2130837780;
		public static final int pic_15=2130837781;
		public static final int pic_2=2130837782;
		public static final int pic_3=2130837783;
		public static final int pic_4=2130837784;
		public static final int pic_5=2130837785;
		public static final int pic_6=2130837786;
		public static final int pic_7=2130837787;
		public static final int pic_8=2130837788;
		public static final int pic_9=2130837789;
		public static final int sugar_con=2130837790;
		public static final int template_one=2130837791;
		public static final int template_two=2130837792;
		public static final int temporary_image=2130837793;
		/**
		 * The forty-eight xx names also sit in text order. xx2 is 2130837805, which is 11 above
		 * xx1 at 2130837794, because xx10 through xx19 lie between them. The run ends with xx48 at
		 * 2130837836, the highest value in the class.
		 */
		public static final int xx1=2130837794;
		public static final int xx10=2130837795;
		public static final int xx11=2130837796;
		public static final int xx12=2130837797;
		public static final int xx13=2130837798;
		public static final int xx14=2130837799;
		public static final int xx15=2130837800;
		public static final int xx16=2130837801;
		public static final int xx17=2130837802;
		public static final int xx18=2130837803;
		public static final int xx19=2130837804;
		public static final int xx2=2130837805;
		public static final int xx20=2130837806;
		public static final int xx21=2130837807;
		public static final int xx22=2130837808;
		public static final int xx23=2130837809;
		public static final int xx24=2130837810;
		public static final int xx25=2130837811;
		public static final int xx26=2130837812;
		public static final int xx27=2130837813;
		public static final int xx28=2130837814;
		public static final int xx29=2130837815;
		public static final int xx3=2130837816;
		public static final int xx30=2130837817;
		public static final int xx31=2130837818;
		public static final int xx32=2130837819;
		public static final int xx33=2130837820;
		public static final int xx34=2130837821;
		public static final int xx35=2130837822;
		public static final int xx36=2130837823;
		public static final int xx37=2130837824;
		public static final int xx38=2130837825;
		public static final int xx39=2130837826;
		public static final int xx4=2130837827;
		public static final int xx40=2130837828;
		public static final int xx41=2130837829;
		public static final int xx42=2130837830;
		public static final int xx43=2130837831;
		public static final int xx44=2130837832;
		public static final int xx45=2130837833;
		public static final int xx46=2130837834;
		public static final int xx47=2130837835;
		public static final int xx48=2130837836;
		
	}
	
	/**
	 * Three consecutive values, 2131296256 to 2131296258. Their range is separate from the range
	 * of Ids2 below, so a number shows which of the two classes holds it.
	 */
	public static final class Ids
	{
		
		public static final int entry_one=2131296256;
		public static final int entry_two=2131296257;
		public static final int entry_three=2131296258;
	}
	/**
	 * 176 constants. Unlike most classes here, every field is larger than the one declared before
	 * it. They form two unbroken runs: 2131361932 to 2131361945 (ok through tvLevel) and
	 * 2131361961 to 2131362093 (actionBarMenu to the end). Nothing here takes 2131361946 to
	 * 2131361960. Several simple names also occur in Strings with other values.
	 */
	public static final class Ids2 {
		 
		/**
		 * Here ok is 2131361932, while Strings.ok is 2131230739, so the nested class name decides
		 * which value a reference gets. If code statically imports ok from both classes, a bare ok
		 * is ambiguous and fails to compile.
		 */
		public static final int ok=2131361932;
		public static final int cancel=2131361933;
		public static final int btnCancel=2131361934;
		public static final int actionCancel=2131361935;
		public static final int actionOK=2131361936;
		public static final int actionQuit=2131361937;
		public static final int actionSubmitNow=2131361938;
		public static final int action_favorite=2131361939;
		public static final int action_about=2131361940;
		public static final int action_settings=2131361941;
		public static final int action_load_subject_change_popup=2131361942;
		public static final int action_inapp_purchase=2131361943;
		public static final int action_show_more_subjects=2131361944;
		public static final int tvLevel=2131361945;
		public static final int actionBarMenu=2131361961;
		public static final int actionBarPrevious=2131361962;
		public static final int actionBarNext=2131361963;
		public static final int actionBarQuit=2131361964;
		public static final int actionBarShowSyllabus=2131361965;
		public static final int flashCardContent=2131361966;
		public static final int circleIndicator=2131361967;
		public static final int btnResetFlashCard=2131361968;
		public static final int btnTxtR=2131361969;
		public static final int btnHint=2131361970;
		public static final int btnTrans=2131361971;
		public static final int btnHome=2131361972;
		public static final int btnTimer=2131361973;
		public static final int btnChangeSub=2131361974;
		public static final int contentMain=2131361975;
		public static final int quizGroup=2131361976;
		public static final int btnPrepareQuiz=2131361977;
		public static final int tvQuizType=2131361978;
		public static final int btnMcq=2131361979;
		public static final int btnQuickQuiz=2131361980;
		public static final int btnMicroQuiz=2131361981;
		public static final int btnUserReport=2131361982;
		public static final int drawer_layout=2131361983;
		public static final int titleClickArea=2131361984;
		public static final int drawer_list=2131361985;
		public static final int tvNavDrawerTitle=2131361986;
		public static final int actionBar=2131361987;
		public static final int topStrip=2131361988;
		public static final int tvWelcome=2131361989;
		public static final int btnSoundSettings=2131361990;
		public static final int btnUserSettings=2131361991;
		public static final int btnInApp=2131361992;
		public static final int image_panel=2131361993;
		public static final int btnTxtL=2131361994;
		public static final int btnCheck=2131361995;
		public static final int btnCrossCorrect=2131361996;
		public static final int btnShowLastQuiz=2131361997;
		public static final int btnSubjectOperation=2131361998;
		public static final int btnScoreBoard=2131361999;
		/**
		 * The step from btnScoreBoard at 2131361999 to this 2131362000 is only a carry of digits.
		 * The run goes on by one per line until 2131362093.
		 */
		public static final int btnPlayListLayout=2131362000;
		public static final int tvPlayListTitle=2131362001;
		public static final int btnShufflePlayList=2131362002;
		public static final int btnSavePlayList=2131362003;
		public static final int btnShareApp=2131362004;
		public static final int btnCreatePlayList=2131362005;
		public static final int btnMorePlayList=2131362006;
		public static final int btnEditPlayList=2131362007;
		public static final int btnSubjectURL=2131362008;
		public static final int btnSaveResultAsImage=2131362009;
		public static final int tvMoreSwap=2131362010;
		public static final int subjectLogo=2131362011;
		public static final int btnLevelWiseQuiz=2131362012;
		public static final int tvCorrectAns=2131362013;
		public static final int btnAskQuestion=2131362014;
		public static final int tvMainTitle=2131362015;
		public static final int subjectDescription=2131362016;
		public static final int tvMinorTitle=2131362017;
		public static final int tvProLogo=2131362018;
		public static final int tvSyllabusViewToggle=2131362019;
		public static final int tvQuizWiseBookMark=2131362020;
		public static final int quizButtonLayout=2131362021;
		public static final int btnPrev=2131362022;
		public static final int btnNext=2131362023;
		public static final int btnShuffle=2131362024;
		public static final int sideCommand=2131362025;
		public static final int btnSeeCommnet=2131362026;
		public static final int btnAddComment=2131362027;
		public static final int btnUserMove=2131362028;
		public static final int dotWiseContentMain=2131362029;
		public static final int viewPagerTab=2131362030;
		public static final int viewPager=2131362031;
		public static final int actionBarlayout=2131362032;
		/**
		 * viewPageTab and viewPagerTab differ by one letter but are 2131362033 and 2131362030.
		 * Mixing the two up still compiles and simply points at the other constant.
		 */
		public static final int viewPageTab=2131362033;
		public static final int topDotButtonHolder=2131362034;
		public static final int chooseDotHolder=2131362035;
		public static final int viewPagerNext=2131362036;
		public static final int mQuizSubmission=2131362037;
		public static final int btnShowQuiz=2131362038;
		public static final int actionBarShowSyllabusRight=2131362039;
		public static final int foundContent=2131362040;
		public static final int foundTitle=2131362041;
		public static final int titleIcon=2131362042;
		public static final int iconInnerLayout=2131362043;
		public static final int btnIconInner=2131362044;
		public static final int layoutTitle=2131362045;
		public static final int tvIconLabel=2131362046;
		public static final int layoutDescription=2131362047;
		public static final int btnIconInner1=2131362048;
		public static final int layoutTitle1=2131362049;
		public static final int tvIconLabel1=2131362050;
		public static final int btnIconInner2=2131362051;
		public static final int layoutTitle2=2131362052;
		public static final int tvIconLabel2=2131362053;
		public static final int iconOtherLayout=2131362054;
		public static final int btniconOther=2131362055;
		public static final int layoutTitleOther=2131362056;
		public static final int tvIconLabelOther=2131362057;
		public static final int iconHuge=2131362058;
		public static final int iconLarge=2131362059;
		public static final int iconMedium=2131362060;
		public static final int iconSmall=2131362061;
		public static final int btnSubmitRecallQuiz=2131362062;
		public static final int layoutDot=2131362063;
		public static final int btnDot1=2131362064;
		public static final int btnDot2=2131362065;
		public static final int btnDot3=2131362066;
		public static final int btnDot4=2131362067;
		public static final int btnFlashCard=2131362068;
		public static final int btnPlayWord=2131362069;
		public static final int btnCopy=2131362070;
		public static final int btnLearningZone=2131362071;
		public static final int recommandedLayout=2131362072;
		public static final int label3=2131362073;
		public static final int tvTitle3=2131362074;
		public static final int subjectCoverImage=2131362075;
		public static final int proLogoCover=2131362076;
		public static final int subTopicLayout=2131362077;
		public static final int label2=2131362078;
		public static final int title_button_side=2131362079;
		public static final int adContainer=2131362080;
		public static final int txtCorrectAns=2131362081;
		public static final int savedInSdcardView=2131362082;
		public static final int savedInSdcardButton=2131362083;
		public static final int savedInUserButton=2131362084;
		public static final int savedInUserView=2131362085;
		public static final int footer=2131362086;
		public static final int ivFooterIcon=2131362087;
		public static final int ivFooterTitle=2131362088;
		public static final int ivFooterMini=2131362089;
		public static final int ivFooterClose=2131362090;
		public static final int texUserNote=2131362091;
		public static final int btnUpdateUserNote=2131362092;
		public static final int createUserNoteOption=2131362093;
		 
		}
	
	
	/**
	 * Nineteen constants that fill 2131099648 through 2131099666 once each. Neither declaration
	 * order nor the number words give numeric order: color_two holds the lowest value, 2131099648,
	 * while color_one is 2131099652.
	 */
	public static final class Colors
	{
		
		public static final int color_one=2131099652;
		public static final int APP_COLOR=2131099653;
		/**
		 * GREY40 is 2131099663, one above GREY60 at 2131099662. The digits in these names
		 * therefore do not order their values.
		 */
		public static final int APP_COLOR_GREY40=2131099663;
		public static final int APP_COLOR_GREY60=2131099662;
		public static final int APP_COLOR_PINK=2131099649;
		public static final int APP_COLOR_RED=2131099651;
		public static final int color_two=2131099648;
		public static final int color_three=2131099650;
		public static final int color_four=2131099655;
		public static final int color_five=2131099656;
		public static final int color_six=2131099654;
		public static final int color_seven=2131099660;
		public static final int color_eight=2131099659;
		public static final int color_nine=2131099664;
		public static final int color_ten=2131099666;
		public static final int color_eleven=2131099665;
		public static final int color_twelve=2131099658;
		public static final int color_thirteen=2131099657;
		public static final int color_fourteen=2131099661;
		
	}
	
	
	/**
	 * 97 constants that fill 2131230720 through 2131230816, each value used exactly once. From
	 * str_dlt on they rise one per line. Above it the order jumps about, so the next free value
	 * cannot be read from the last line of the block.
	 */
	public static final class Strings
	{
		
		public static final int action_load_subject_change_popup=2131230720;
		public static final int app_name=2131230735;
		public static final int brief_description=2131230737;
		public static final int btnCancel=2131230722;
		/**
		 * The four dot names are out of numeric order. btnDot1 is 2131230725, but btnDot2 is
		 * 2131230721, btnDot3 is 2131230723 and btnDot4 is 2131230724.
		 */
		public static final int btnDot1=2131230725;
		public static final int btnDot2=2131230721;
		public static final int btnDot3=2131230723;
		public static final int btnDot4=2131230724;
		public static final int btnResetFlashCard=2131230726;
		public static final int btnShufflePlayList=2131230727;
		public static final int btnSoundSettings=2131230728;
		public static final int btnUserSettings=2131230729;
		public static final int btnUserSettings_1=2131230730;
		public static final int btnUserSettings_2=2131230731;
		public static final int btnUserSettings_3=2131230732;
		public static final int btnUserSettings_4=2131230733;
		public static final int cancel=2131230736;
		public static final int checkAnswer=2131230734;
		public static final int choose_anyone=2131230738;
		public static final int ok=2131230739;
		public static final int remindLaterLine1=2131230740;
		public static final int remindLaterLine2=2131230741;
		public static final int rjt=2131230742;
		public static final int rtn=2131230743;
		/**
		 * rtn1 is 2131230746, three above rtn at 2131230743, because str_ncstt and str_ncstt1 take
		 * 2131230744 and 2131230745 between them. It is declared after that pair, not beside rtn.
		 */
		public static final int rtn1=2131230746;
		public static final int str_ncstt=2131230744;
		public static final int str_ncstt1=2131230745;
		public static final int str_dlt=2131230747;
		public static final int str_dot1=2131230748;
		public static final int str_dot2=2131230749;
		/**
		 * The two-digit dot names are consecutive, so str_dot_NN equals 2131230749 + NN for NN
		 * from 01 to 24. For example, str_dot_24 is 2131230773, and str_dot_all follows at
		 * 2131230774.
		 */
		public static final int str_dot_01=2131230750;
		public static final int str_dot_02=2131230751;
		public static final int str_dot_03=2131230752;
		public static final int str_dot_04=2131230753;
		public static final int str_dot_05=2131230754;
		public static final int str_dot_06=2131230755;
		public static final int str_dot_07=2131230756;
		public static final int str_dot_08=2131230757;
		public static final int str_dot_09=2131230758;
		public static final int str_dot_10=2131230759;
		public static final int str_dot_11=2131230760;
		public static final int str_dot_12=2131230761;
		public static final int str_dot_13=2131230762;
		public static final int str_dot_14=2131230763;
		public static final int str_dot_15=2131230764;
		public static final int str_dot_16=2131230765;
		public static final int str_dot_17=2131230766;
		public static final int str_dot_18=2131230767;
		public static final int str_dot_19=2131230768;
		public static final int str_dot_20=2131230769;
		public static final int str_dot_21=2131230770;
		public static final int str_dot_22=2131230771;
		public static final int str_dot_23=2131230772;
		public static final int str_dot_24=2131230773;
		public static final int str_dot_all=2131230774;
		public static final int str_do_you_know=2131230775;
		public static final int str_dwn=2131230776;
		public static final int str_dwn_lok=2131230777;
		public static final int str_eck_nt_rt=2131230778;
		public static final int str_ent_a_que=2131230779;
		public static final int str_f_flash=2131230780;
		public static final int str_glry=2131230781;
		public static final int str_ip_nd_nt_cnct=2131230782;
		public static final int str_loa=2131230783;
		public static final int str_mrk_ltr=2131230784;
		public static final int str_msg=2131230785;
		public static final int str_mst_sy=2131230786;
		public static final int str_nt_in_mxd_md=2131230787;
		public static final int str_nt_saved=2131230788;
		public static final int str_nt_saved_in_sdcard=2131230789;
		public static final int str_nt_saved_in_user=2131230790;
		public static final int str_now_charging=2131230791;
		public static final int str_now_charging_1=2131230792;
		public static final int str_now_charging_2=2131230793;
		public static final int str_now_charging_3=2131230794;
		public static final int str_nw=2131230795;
		public static final int str_nw_ans=2131230796;
		/**
		 * The str_nw_b suffixes skip numbers and sit in text order (1, 10, 11, 12, 15, 2, 3, 6, 8)
		 * on consecutive values from 2131230797. As a result str_nw_b_2 is 2131230802, and no
		 * value is reserved for the missing suffixes.
		 */
		public static final int str_nw_b_1=2131230797;
		public static final int str_nw_b_10=2131230798;
		public static final int str_nw_b_11=2131230799;
		public static final int str_nw_b_12=2131230800;
		public static final int str_nw_b_15=2131230801;
		public static final int str_nw_b_2=2131230802;
		public static final int str_nw_b_3=2131230803;
		public static final int str_nw_b_6=2131230804;
		public static final int str_nw_b_8=2131230805;
		public static final int str_nw_c=2131230806;
		public static final int str_r1=2131230807;
		public static final int str_r2=2131230808;
		public static final int str_r5=2131230809;
		public static final int str_r_nt_cmplt_mbl_nt=2131230810;
		public static final int str_r_nt_cmplt_vck=2131230811;
		public static final int str_r_r_r_1=2131230812;
		public static final int str_sb_mtn=2131230813;
		public static final int str_sb_mt_2=2131230814;
		public static final int str_sbjt=2131230815;
		public static final int str_sbjt_s=2131230816;
		
	}
	
	
	
	
	/**
	 * Thirty-six constants. layout_one and layout_two are 2130903073 and 2130903074. The rest run
	 * unbroken from 2130903086 to 2130903119, and no field here takes 2130903075 to 2130903085.
	 */
	public static final class Layouts
	{
		
		public static final int layout_one=2130903073;
		public static final int layout_two=2130903074;
		/**
		 * From here on, layout_N equals 2130903083 + N. N = 3 gives 2130903086, and N = 36 gives
		 * 2130903119 for layout_thirty_six.
		 */
		public static final int layout_three=2130903086;
		public static final int layout_four=2130903087;
		public static final int layout_five=2130903088;
		public static final int layout_six=2130903089;
		public static final int layout_seven=2130903090;
		public static final int layout_eight=2130903091;
		public static final int layout_nine=2130903092;
		public static final int layout_ten=2130903093;
		public static final int layout_eleven=2130903094;
		public static final int layout_twelve=2130903095;
		public static final int layout_thirteen=2130903096;
		public static final int layout_fourteen=2130903097;
		public static final int layout_fifteen=2130903098;
		public static final int layout_sixteen=2130903099;
		public static final int layout_seventeen=2130903100;
		public static final int layout_eighteen=2130903101;
		public static final int layout_nineteen=2130903102;
		public static final int layout_twenty=2130903103;
		public static final int layout_twenty_one=2130903104;
		public static final int layout_twenty_two=2130903105;
		public static final int layout_twenty_three=2130903106;
		public static final int layout_twenty_four=2130903107;
		public static final int layout_twenty_five=2130903108;
		public static final int layout_twenty_six=2130903109;
		public static final int layout_twenty_seven=2130903110;
		public static final int layout_twenty_eight=2130903111;
		public static final int layout_twenty_nine=2130903112;
		public static final int layout_thirty=2130903113;
		public static final int layout_thirty_one=2130903114;
		public static final int layout_thirty_two=2130903115;
		public static final int layout_thirty_three=2130903116;
		public static final int layout_thirty_four=2130903117;
		public static final int layout_thirty_five=2130903118;
		public static final int layout_thirty_six=2130903119;
	}
	
	
	
	
	/**
	 * Twelve constants. The names do not give the stored numbers: INTEGER_ONE holds 2130968580,
	 * not 1, so treating a field as the count its name spells gives a wrong result. The values run
	 * 2130968580 to 2130968585 and 2130968590 to 2130968595, and nothing here takes 2130968586 to
	 * 2130968589.
	 */
	public static final class Integers
	{
		
		public static final int INTEGER_ONE=2130968580;
		/**
		 * TIMER_TIME sits at 2130968581, between INTEGER_ONE and INTEGER_TWO. INTEGER_TWO is
		 * therefore 2130968582, two above INTEGER_ONE rather than one.
		 */
		public static final int TIMER_TIME=2130968581;
		public static final int INTEGER_TWO=2130968582;
		public static final int INTEGER_THREE=2130968583;
		public static final int INTEGER_FOUR=2130968584;
		public static final int INTEGER_FIVE=2130968585;
		/**
		 * In the second run, INTEGER_N equals 2130968584 + N for N from 6 to 11. INTEGER_SIX is
		 * 2130968590, and INTEGER_ELEVEN is 2130968595.
		 */
		public static final int INTEGER_SIX=2130968590;
		public static final int INTEGER_SEVEN=2130968591;
		public static final int INTEGER_EIGHT=2130968592;
		public static final int INTEGER_NINE=2130968593;
		public static final int INTEGER_TEN=2130968594;
		public static final int INTEGER_ELEVEN=2130968595;
	}
	
	
}
