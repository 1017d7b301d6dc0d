/*
 * Holds the endpoint URLs and the integer tags that label each download task and its result
 * message. Every URL is the base domain plus a path, and the handlers switch on the tags to tell
 * the results apart.
 */
package iwan.tencent.com;

public class IwanConst {

	/**
	 * Each endpoint below is built from this base when the class initialises, so changing it moves
	 * all of them.
	 */
	static final String _DOMAIN_IWAN_APP = "https://portal.example";
	
	static final String _URL_VERSION 				= _DOMAIN_IWAN_APP + "/version/start";
	static final String _URL_ADS_INFO 				= _DOMAIN_IWAN_APP + "/recommends";
	static final String _URL_PACK_GIFTS 			= _DOMAIN_IWAN_APP + "/gifts/gifts";
	static final String _URL_PACK_GIFT 				= _DOMAIN_IWAN_APP + "/gifts/gift";

	static final String _URL_SEARCH 				= _DOMAIN_IWAN_APP + "/gifts/search";
	static final String _URL_PACK_GIFT_WHOLE 		= _DOMAIN_IWAN_APP + "/gifts/info";
	static final String _URL_PACK_GIFT_GET 			= _DOMAIN_IWAN_APP + "/gifts/get";
	static final String _URL_USERINFO 				= _DOMAIN_IWAN_APP + "/fuli/userInfo";
	static final String _URL_PACK_GAME 				= _DOMAIN_IWAN_APP + "/games/androidGameGifts";
	static final String _URL_PACK_GAMES 			= _DOMAIN_IWAN_APP + "/games/games";
	static final String _URL_PACK_GIFT_VIEW 		= _DOMAIN_IWAN_APP + "/gifts/viewgiftinfo";
	
	static final String _URL_LOGIN_COIN 			= _DOMAIN_IWAN_APP + "/fuli/login"; 
	static final String _URL_PACK_BOX 				= _DOMAIN_IWAN_APP + "/fuli/box";
	static final String _URL_PACK_COIN 				= _DOMAIN_IWAN_APP + "/fuli/coin";
	
	static final String _URL_PACK_FEEDBACK 			= _DOMAIN_IWAN_APP + "/feedback";
	
	
	
	/**
	 * Stored as strings, so they can be joined into text without conversion.
	 */
	static final String _THUMBNAIL_SIZE_GAME 		= "118";
	static final String _THUMBNAIL_SIZE_FOCUS 		= "720";
	
	/**
	 * The tags must stay distinct because the handlers switch on them. The values cover 1 to 26
	 * except 21, and their order here is not numeric, with 14 before 12 and 13 near the end, so
	 * check the numbers when adding one.
	 */
	final static int _TAG_DOWNLOAD_TASK_ADS 		= 1;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGES= 2;
	final static int _TASK_DOWNLOAD_TAG_GIFT 		= 3;
	final static int _TAG_DOWNLOAD_TASK_GAMES 		= 4;
	final static int _TAG_DOWNLOAD_TASK_GAME 		= 5;
	final static int _TAG_DOWNLOAD_TASK_GAME_COMMENT= 6;
	final static int _TAG_DOWNLOAD_TASK_GAME_VIDEO 	= 7;
	final static int _TAG_DOWNLOAD_TASK_ADS_IMAGES 	= 8;
	final static int _TAG_DOWNLOAD_TASK_FEEDBACK 	= 9;
	final static int _TAG_DOWNLOAD_TASK_BOX 		= 10;
	final static int _TAG_DOWNLOAD_TASK_COIN 		= 11;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE2= 14;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE	= 12;
	final static int _TAG_DOWNLOAD_TASK_USERINFO 	= 15;
	final static int _TAG_DOWNLOAD_TASK_SEARCH 		= 16;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2 = 17;
	final static int _TAG_DOWNLOAD_TASK_VERSION 	= 18;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE_WHOLE = 19;
	final static int _TAG_DOWNLOAD_TASK_LOGIN 		= 20;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET 	= 13;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET 	= 22;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET2 	= 23;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE3	= 24;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET3 	= 25;
	final static int _TAG_DOWNLOAD_TASK_GIFTPACKAGE_VIEW_DETAIL 	= 26;
	
	
}
