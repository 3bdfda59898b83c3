/*
 * Stores chat state for the local account named in BaseApplication.talk_im_username in two LitePal
 * tables. OfficeLawyerNews holds one summary row per lawyer, with latest text, time, read flag,
 * unread count, talk id and profile fields. ChatRecords holds individual received messages. Every
 * query filters on the local username, and all methods except the two EMMessage save methods
 * return an empty list, false, "" or nothing when it is null or empty. Summary rows are found by
 * local and lawyer username and the first match is edited and saved; the save paths create a row
 * when none is found.
 */
package com.example.lawyer_consult_android.utils.huanxin;

import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.LawyerNewsBean;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;
import com.example.lawyer_consult_android.bean.litepal.OfficeLawyerNews;
import com.example.lawyer_consult_android.module.twostage.bean.MsgListBean;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.huanxin.bean.HxFile;
import com.example.lawyer_consult_android.utils.huanxin.bean.HxImage;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Holds no state of its own. Each call rereads BaseApplication.talk_im_username, so a change of
 * account takes effect on the next call.
 */
public class HelperLitepal {

    //OfficeLawyerNews class 的各方法，和ChatRecords class 的各方法, 必须都要考虑到账号，就是本机的用户
    //按时间逆序查询本机用户的全部最新消息，没有就返回一个空的数组
    public static List<OfficeLawyerNews> getAllOfficeNews() {
        // Without a local account there is nothing to filter on, so an empty list is returned
        // without querying.
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return new ArrayList<OfficeLawyerNews>();
        }
        // Rows are ordered by c_time descending, so the newest conversation comes first.
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ?", BaseApplication.talk_im_username)
                .order("c_time desc")
                .find(OfficeLawyerNews.class);
        // Callers can always iterate the result without a null check.
        if (officeLawyerNewses == null) {
            return new ArrayList<OfficeLawyerNews>();
        } else {
            return officeLawyerNewses;
        }
    }

    //将最新消息标记为已读
    public static boolean setNewsIsRead(String law_im_username) {
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return false;
        }
        if (law_im_username == null || law_im_username.equals("")) {
            return false;
        }
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, law_im_username)
                .find(OfficeLawyerNews.class);
        // Returns false when no summary exists and also, below, when the summary is already read.
        // True therefore means a row was changed and saved.
        if (officeLawyerNewses == null || officeLawyerNewses.size() == 0) {
            return false;
        } else {
            OfficeLawyerNews thisNews = officeLawyerNewses.get(0);
            // Read flag 2 means read. For example, a row with is_read 1 and not_read 3 becomes
            // is_read 2 and not_read 0.
            if (thisNews.getIs_read() != 2) {
                thisNews.setIs_read(2);
                thisNews.setNot_read(0);
                return thisNews.save();
            } else {
                return false;
            }

        }
    }

    //将最新消息标记为已读并更新最新消息内容，没有记录时新建
    public static boolean setNewsIsRead(String law_im_username, String case_id) {
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return false;
        }
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, law_im_username)
                .find(OfficeLawyerNews.class);
        // With no summary yet, a read row is created, stamped with the current time in
        // milliseconds and carrying case_id as its latest message, so the lawyer appears in
        // getAllOfficeNews.
        if (officeLawyerNewses == null || officeLawyerNewses.size() == 0) {
            OfficeLawyerNews thisNews = new OfficeLawyerNews();
            thisNews.setIs_read(2);
            thisNews.setIm_username(BaseApplication.talk_im_username);
            thisNews.setLaw_im_username(law_im_username);
            thisNews.setNot_read(0);
            thisNews.setC_time(System.currentTimeMillis());
            thisNews.setNew_msg(case_id);
            return thisNews.save();
        } else {
            // An existing row keeps its c_time; only its read state is reset and its latest
            // message is replaced by case_id.
            OfficeLawyerNews thisNews = officeLawyerNewses.get(0);
            thisNews.setIs_read(2);
            thisNews.setNot_read(0);
            thisNews.setNew_msg(case_id);
            return thisNews.save();
        }
    }

    //保存一条消息
    public static boolean saveOneNews(EMMessage emMessage, int is_read) {
        //当前聊天律师
        String law_im_username = emMessage.getUserName();
        // The message's username is taken as the lawyer. Whether a summary row exists for this
        // local and lawyer pair decides between creating a row and updating one.
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, law_im_username)
                .find(OfficeLawyerNews.class);
        OfficeLawyerNews thisNewsItem;
        // A null result creates a fresh row whose c_time is the message time divided by 1000. Its
        // unread count starts at 1 for an unread message (is_read 1) and at 0 otherwise.
        if (officeLawyerNewses == null) {
            //创建，时间以秒保存
            thisNewsItem = new OfficeLawyerNews();
            thisNewsItem.setIm_username(BaseApplication.talk_im_username);
            thisNewsItem.setLaw_im_username(law_im_username);
            thisNewsItem.setIs_read(is_read);
            thisNewsItem.setC_time(emMessage.getMsgTime() / 1000);
            thisNewsItem.setNew_msg(ObjectUtils.parseBodyForNews(emMessage.getBody().toString()));
            if (is_read == 1) {
                thisNewsItem.setNot_read(1);
            } else {
                thisNewsItem.setNot_read(0);
            }
        } else {
            // An empty result also creates a row, but that row then goes through the same update
            // steps below as an existing row.
            if (officeLawyerNewses.size() == 0) {
                thisNewsItem = new OfficeLawyerNews();
                thisNewsItem.setIm_username(BaseApplication.talk_im_username);
                thisNewsItem.setLaw_im_username(law_im_username);
            } else {
                thisNewsItem = officeLawyerNewses.get(0);
            }
            LogUtils.e("getMsgTime", emMessage.getMsgTime());
            thisNewsItem.setC_time(emMessage.getMsgTime());
            thisNewsItem.setNew_msg(ObjectUtils.parseBodyForNews(emMessage.getBody().toString()));
            thisNewsItem.setIs_read(is_read);

            // An unread message adds to the stored count, so not_read 3 plus one unread message
            // gives 4. A read message clears the count to 0.
            if (is_read == 1) {
                thisNewsItem.setNot_read(1 + thisNewsItem.getNot_read());
            } else {
                thisNewsItem.setNot_read(0);
            }
        }
        return thisNewsItem.save();
    }

    //保存从帮到拿到的消息记录
    public static boolean saveOneNewsFromBang(OfficeLawyerNews newEntryFromBang, int is_read) {
        LogUtils.e("threetiao", "saveOneNewsFromBang: " + newEntryFromBang.getNew_msg());
        //当前聊天律师
        String law_im_username = newEntryFromBang.getLaw_im_username();
        // Nothing is saved without a local account or when the entry's lawyer username is empty.
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return false;
        }
        if (law_im_username.equals("")) {
            return false;
        }
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, law_im_username)
                .find(OfficeLawyerNews.class);
        OfficeLawyerNews thisNewsItem;
        // When the query returns a list, the first row (or a new one if the list is empty) takes
        // the entry's time, latest message, name, head picture and read flag.
        if (officeLawyerNewses != null) {
            if (officeLawyerNewses.size() == 0) {
                thisNewsItem = new OfficeLawyerNews();
                thisNewsItem.setIm_username(BaseApplication.talk_im_username);
                thisNewsItem.setLaw_im_username(law_im_username);
            } else {
                thisNewsItem = officeLawyerNewses.get(0);
            }
            thisNewsItem.setC_time(newEntryFromBang.getC_time());
            thisNewsItem.setNew_msg(newEntryFromBang.getNew_msg());
            thisNewsItem.setLaw_name(newEntryFromBang.getLaw_name());
            thisNewsItem.setHead_pic(newEntryFromBang.getHead_pic());
            thisNewsItem.setIs_read(is_read);
            // Here the unread count is copied from the entry rather than incremented: an entry
            // with not_read 5 stores 5, and a read entry stores 0.
            if (is_read == 1) {
                thisNewsItem.setNot_read(newEntryFromBang.getNot_read());
            } else {
                thisNewsItem.setNot_read(0);
            }
        } else {
            thisNewsItem = new OfficeLawyerNews();
            thisNewsItem.setIm_username(BaseApplication.talk_im_username);
            thisNewsItem.setLaw_im_username(law_im_username);
            thisNewsItem.setLaw_name(newEntryFromBang.getLaw_name());
            thisNewsItem.setIs_read(is_read);
            thisNewsItem.setHead_pic(newEntryFromBang.getHead_pic());
            thisNewsItem.setC_time(newEntryFromBang.getC_time());
            thisNewsItem.setNew_msg(newEntryFromBang.getNew_msg());


            if (is_read == 1) {
                thisNewsItem.setNot_read(1);
            } else {
                thisNewsItem.setNot_read(0);
            }
        }
        LogUtils.e("lawyerNewssave", thisNewsItem.toString());
        return thisNewsItem.save();
    }

    //查询聊天记录
    public static List<ChatRecords> getChatRecord(String law_im_username, int off_set) {
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return new ArrayList<ChatRecords>();
        }
        if (law_im_username == null || law_im_username.equals("")) {
            return new ArrayList<ChatRecords>();
        }

        // Returns one page of at most 20 records, newest first. off_set is the number of rows
        // skipped, so 0 gives the 20 newest and 20 gives the 21st to 40th.
        List<ChatRecords> chatRecords = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, law_im_username)
                .order("c_time desc")
                .limit(20)
                .offset(off_set)
                .find(ChatRecords.class);
        if (chatRecords == null) {
            return new ArrayList<ChatRecords>();
        } else {
            return chatRecords;
        }
    }

    //更新律师列表内容 LawyerNewsBean.DataBean dataBean
    public static void updateLawyerNews(LawyerNewsBean.DataBean dataBean) {
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return;
        }
        String im_username = dataBean.getIm_username();
        if (im_username == null || im_username.equals("")) {
            return;
        }
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, im_username)
                .find(OfficeLawyerNews.class);
        // Only an existing summary is updated. Without one, the profile data is dropped, and the
        // result of save is never reported to the caller.
        if (officeLawyerNewses == null || officeLawyerNewses.size() == 0) {
            return;
        } else {
            OfficeLawyerNews thisNews = officeLawyerNewses.get(0);
            // Copies the server's lawyer id, head picture, name and talk id onto the summary
            // without touching its read state or latest message.
            thisNews.setLawyer_id(dataBean.getLawyer_id());
            thisNews.setHead_pic(dataBean.getHead_pic());
            thisNews.setLaw_name(dataBean.getLaw_name());
            thisNews.setTalk_id(dataBean.getTalk_id());
            thisNews.save();
        }
    }

    //更新律师列表内容 MsgListBean.DataBean dataBean
    public static void updateLawyerNews(MsgListBean.DataBean dataBean) {
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return;
        }
        String im_username = dataBean.getIm_username();
        if (im_username == null || im_username.equals("")) {
            return;
        }
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, im_username)
                .find(OfficeLawyerNews.class);
        if (officeLawyerNewses == null || officeLawyerNewses.size() == 0) {
            return;
        } else {
            OfficeLawyerNews thisNews = officeLawyerNewses.get(0);
            // This bean uses different field names: user_id goes to lawyer_id and username to
            // law_name. talk_id is turned into a string by appending an empty string.
            thisNews.setLawyer_id(dataBean.getUser_id());
            thisNews.setHead_pic(dataBean.getHead_pic());
            thisNews.setLaw_name(dataBean.getUsername());
            thisNews.setTalk_id(dataBean.getTalk_id() + "");
            thisNews.save();
        }
    }

    //保存一条收到的聊天记录
    public static boolean saveOneChatRecords(EMMessage emMessage, int is_read) {
        LogUtils.e("threetiao", "saveOneChatRecords: " + emMessage.getBody());
        //当前聊天律师
        String law_im_username = emMessage.getUserName();
        // A new record is saved on every call; nothing here checks whether the same message is
        // already stored.
        ChatRecords thisRecord = new ChatRecords();
        thisRecord.setIm_username(BaseApplication.talk_im_username + "");
        thisRecord.setLaw_im_username(law_im_username);
        thisRecord.setIs_read(is_read);//1 收到的未读   2 收到的已读
        thisRecord.setSender_type(2);//发送者 1 律所，2 律师 收到的
        LogUtils.e("chattime", emMessage.getMsgTime());
        // Time is stored in seconds, so a message time of 123456789 ms becomes 123456.
        thisRecord.setC_time(emMessage.getMsgTime() / 1000);
        // The attributes are tested before the body. A non-empty money attribute wins, then an
        // ask_phone attribute with the exact phone-request text, and only after both is the body
        // parsed.
        if (emMessage.getStringAttribute("money", "").length() != 0) {//保存支付申请的记录
            thisRecord.setContent_type("money");
            thisRecord.setContent(emMessage.getStringAttribute("money", ""));
            return thisRecord.save();
        } else if (emMessage.getStringAttribute("ask_phone", "").equals("电话请求")) {//保存一条电话请求的记录
            thisRecord.setContent_type("ask_phone");
            thisRecord.setContent(emMessage.getStringAttribute("ask_phone", ""));
            return thisRecord.save();
        } else {
            // parseBody yields a String for text, an HxImage or an HxFile. A body with any other
            // prefix yields an empty String, so it is saved as a txt record with empty content.
            Object objectRecieved = ObjectUtils.parseBody(emMessage.getBody().toString());
            if (objectRecieved instanceof String) {
                String content = (String) objectRecieved;
                thisRecord.setContent_type("txt");
                thisRecord.setContent(content);
            } else if (objectRecieved instanceof HxImage) {
                HxImage hxImage = (HxImage) objectRecieved;
                thisRecord.setContent_type("pic");
                thisRecord.setPic(hxImage.getRemoteurl());
                thisRecord.setPic_local(hxImage.getLocalurl());
            } else if (objectRecieved instanceof HxFile) {
                HxFile hxFile = (HxFile) objectRecieved;
                thisRecord.setContent_type("file");
                thisRecord.setNormal_file(hxFile.getNormalFile());
                thisRecord.setFile(hxFile.getRemoteUrl());
                thisRecord.setFile_local(hxFile.getLocalUrl());
                thisRecord.setFile_size(hxFile.getFileSize());
            } else {
                LogUtils.e("1111", "//还有很多类型，如咨询费~");
            }


            // The record is saved whichever branch ran above, and LitePal's save result is
            // returned.
            return thisRecord.save();
        }

    }

    //保存talk_id到与该律师对象
    public static boolean saveTalkId(String lawImUsername, String talkId) {
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return false;
        }
        if (lawImUsername == null || lawImUsername.equals("")) {
            return false;
        }
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, lawImUsername)
                .find(OfficeLawyerNews.class);
        if (officeLawyerNewses == null || officeLawyerNewses.size() == 0) {
            return false;
        } else {
            // Storing a talk id also marks the conversation read and clears its unread count. With
            // no summary row, nothing is stored and false is returned.
            OfficeLawyerNews thisNews = officeLawyerNewses.get(0);
            thisNews.setIs_read(2);
            thisNews.setNot_read(0);
            thisNews.setTalk_id(talkId);
            return thisNews.save();
        }
    }

    /**
     * Reads the talk id from the local user's summary for this lawyer. Returns an empty string
     * when either username is missing or no row exists.
     */
    public static String getTalkId(String lawImUsername) {
        if (BaseApplication.talk_im_username == null || BaseApplication.talk_im_username.equals("")) {
            return "";
        }
        if (lawImUsername == null || lawImUsername.equals("")) {
            return "";
        }
        List<OfficeLawyerNews> officeLawyerNewses = LitePal
                .where("im_username = ? and law_im_username = ?", BaseApplication.talk_im_username, lawImUsername)
                .find(OfficeLawyerNews.class);
        if (officeLawyerNewses == null || officeLawyerNewses.size() == 0) {
            return "";
        } else {
            OfficeLawyerNews thisNews = officeLawyerNewses.get(0);
            return thisNews.getTalk_id() + "";
        }
    }

}
