/*
 * Registers the device with the file-sharing server, uploads a locally stored tip as a shared
 * file, and downloads a shared file back into the local tip database. It also searches shared
 * files by type, name, hot list or own uploads, and marks files as checked or deleted. Every
 * request starts with getRealPostBean, which wraps the payload in a signed head/body envelope that
 * Gson turns into JSON; most calls post that JSON through AesUtilHttp.set3DesString, while
 * uploadFile and downFile send it as it is. Replies arrive through OkHttpUtils callbacks and are
 * parsed with Gson; only errcode 1 counts as success, and the result goes to one of the listener
 * interfaces at the end. Sharing runs in a fixed order: uploadShareFile cleans the title with
 * romveSpecialChar, writes the file with saveAPPFile, and only then calls uploadFile.
 */
package com.seldato.fvideopro.LiveShare;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.seldato.fvideopro.App.MyApp;
import com.seldato.fvideopro.Bean.SQL.FileBean;
import com.seldato.fvideopro.Bean.SQL.TipBean;
import com.seldato.fvideopro.Bean.SQL.TipBeanSqlUtil;
import com.seldato.fvideopro.LiveShare.XyProBean.BasicPostBean;
import com.seldato.fvideopro.LiveShare.XyProBean.BasicResBean;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.CheckFileBean;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.DelFileBean;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.DownloadBean;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.SearchFileBeanByNameByPage;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.SearchFileBeanByPageRes;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.SearchFileBeanByTopByPage;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.SearchFileBeanByTypeByPage;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.SearchUserFile;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.SearchUserFileResBean;
import com.seldato.fvideopro.LiveShare.XyProBean.Upload.UploadBean;
import com.seldato.fvideopro.LiveShare.XyProBean.User.RegistBean;
import com.seldato.fvideopro.MyAD.ADSDK;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.DataUtil;
import com.seldato.fvideopro.Util.LogUtil;
import com.seldato.fvideopro.Util.PhoneUtil;
import com.seldato.fvideopro.Util.RandomUtil;
import com.seldato.fvideopro.Util.TimeUtils;
import com.seldato.fvideopro.inteface.OnBasicListener;
import com.google.gson.Gson;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;

public class HttpUtilXYPro {
    private static final String TAG = "HttpUtilXYPro";


    /**
     * Base address put in front of every endpoint path. It is read from the xypro.url system
     * property once, when the class loads, so setting the property later has no effect. The value
     * must end with a slash, because the paths are appended without one.
     */
    public final static String URL = System.getProperty("xypro.url", "https://www.server.example/");
    /**
     * Eagerly built single instance. The class holds no mutable instance state, so every caller
     * shares this one object through getInstance.
     */
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    // 一页显示的数量
    static final int pageCount = 6;

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    /**
     * Private, so ourInstance is the only instance that can exist.
     */
    private HttpUtilXYPro() {
    }

    /**
     * Fills a RegistBean from PhoneUtil and MyApp values and wraps it with getRealPostBean. It
     * then posts the JSON after passing it through AesUtilHttp.set3DesString. deviceType goes into
     * dev_type unchanged. The listener may be null; every branch below checks it before calling.
     */
    public void regist(String deviceType,OnBasicListener onBasicListener) {
        RegistBean registBean = new RegistBean();
        registBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        registBean.setDev_type(deviceType);
        registBean.setDev_brand(PhoneUtil.getBrand());
        registBean.setDev_model(PhoneUtil.getModel());
        registBean.setDev_os(PhoneUtil.getSystemVersion());
        // Screen size is written as width*height. For example, a 1080 by 1920 screen gives
        // "1080*1920". uploadShareFile builds dev_size in the same format.
        registBean.setDev_size(MyApp.mWidth+"*"+MyApp.mHeight);
        registBean.setRegist_type("app");
        registBean.setBind_app_name(MyApp.getContext().getString(R.string.app_name));
        registBean.setBind_pack_name(MyApp.getContext().getPackageName());
        registBean.setBind_app_version(PhoneUtil.getAPPVersion());
        // The bind, password and image fields are set to empty strings rather than left null. Gson
        // omits null fields by default, so this makes them appear in the JSON as "".
        registBean.setBind_app_store("");
        registBean.setBind_admin_id("");
        registBean.setBind_admin_name("");
        registBean.setBind_phone("");
        registBean.setBind_wx_id("");
        registBean.setBind_email("");
        // The device model doubles as the user name, so two devices of the same model register
        // under the same name.
        registBean.setUser_name(PhoneUtil.getModel());
        registBean.setUser_password("");
        registBean.setUser_img_url("");

        BasicPostBean postBean = getRealPostBean(registBean);
        String json = new Gson().toJson(postBean);
        LogUtil.d(TAG, "开始注册：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/regist" )
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Transport failure. The listener gets a fixed message here instead of the
                        // exception text, unlike downFile and the search methods.
                        LogUtil.d(TAG, "注册失败：" + e.getMessage());
                        if (onBasicListener != null){
                            onBasicListener.result(false,"网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "注册结果：" + response);
                        // An empty body is reported as a failure. Otherwise errcode 1 is the only
                        // value treated as success, and any other code passes the server's errmsg
                        // through.
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean basicRes = new Gson().fromJson(response, BasicResBean.class);
                            if (basicRes.getErrcode() == 1) {
                                LogUtil.d(TAG, "注册结果11："+response);
                                // The registered flag is stored before the listener runs, so a
                                // listener that reads DataUtil already sees it set. A failed
                                // attempt never clears it.
                                DataUtil.setUserHasRegist(MyApp.getContext(), true);
                                if (onBasicListener != null){
                                    onBasicListener.result(true, basicRes.getErrmsg());
                                }
                            }else {
                                LogUtil.d(TAG, "注册结果22："+response);
                                if (onBasicListener != null){
                                    onBasicListener.result(false, basicRes.getErrmsg());
                                }
                            }
                        }else {
                            LogUtil.d(TAG, "注册结果33："+response);
                            if (onBasicListener != null){
                                onBasicListener.result(false, "返回数据为空！");
                            }
                        }
                    }
                });
    }

    /**
     * Sends a multipart form with two parts: the enveloped JSON under the field "json" and the
     * file under the part name "fileName". Unlike the postString requests, the JSON here is not
     * passed through AesUtilHttp.set3DesString. On success the listener receives uploadBean's file
     * name; on every failure it receives an empty name.
     */
    public void uploadFile(Context context, File file,UploadBean uploadBean,OnUploadListener onUploadListener){
        BasicPostBean postBean = getRealPostBean(uploadBean);
        String json = new Gson().toJson(postBean);


        LogUtil.d(TAG, "文件上传："+URL + "xypro/api/file/upload" );
        LogUtil.d(TAG, "文件上传："+json);
        OkHttpUtils
                .post()
                .addParams("json", json)
                .addFile("fileName", "fileName", file)
                .url(URL + "xypro/api/file/upload" )
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "文件上传失败：" + e.getMessage());
                        if (onUploadListener != null){
                            // The exception message can be null and is passed to the listener as
                            // it is.
                            onUploadListener.result(false,e.getMessage(),"");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "文件上传结果：" + response);
                        // With an empty body no branch runs and the listener is never called.
                        // Callers waiting on the listener get no callback in that case.
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean basicRes = new Gson().fromJson(response, BasicResBean.class);
                            if (basicRes.getErrcode() == 1) {
                                if (onUploadListener != null){
                                    onUploadListener.result(true,basicRes.getErrmsg(),uploadBean.getFile_name());
                                }
                            }else {
                                if (onUploadListener != null){
                                    onUploadListener.result(false, basicRes.getErrmsg(),"");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 审核文件
     * @param fileId
     * @param onBasicListener
     */
    public void checkShareFile(String fileId,OnBasicListener onBasicListener) {
        // The request always marks the file as passed, with check state 1 and a fixed approval
        // text; no parameter allows any other outcome. Both the transport error branch and the
        // empty-body branch report an empty message.
        CheckFileBean checkFileBean = new CheckFileBean();
        checkFileBean.setFile_id(fileId);
        checkFileBean.setFile_check_state(1);
        checkFileBean.setFile_check_msg("审核通过");
        checkFileBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(checkFileBean);
        String json = new Gson().toJson(postBean);
        LogUtil.d(TAG, "开始审核：" + json);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/check" )
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "审核失败：" + e.getMessage());
                        if (onBasicListener != null){
                            onBasicListener.result(false,"");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "审核结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean basicRes = new Gson().fromJson(response, BasicResBean.class);
                            if (basicRes.getErrcode() == 1) {
                                if (onBasicListener != null){
                                    onBasicListener.result(true,basicRes.getErrmsg());
                                }
                            }else {
                                if (onBasicListener != null){
                                    onBasicListener.result(false, basicRes.getErrmsg());
                                }
                            }
                        }else {
                            if (onBasicListener != null){
                                onBasicListener.result(false ,"");
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server for one shared file by id, sending this device's id and the package name.
     * The JSON is posted as it is, without AesUtilHttp.set3DesString. The reply comes in two
     * shapes, told apart by its first character: a JSON array holds the tips themselves, and
     * anything else is a status envelope.
     */
    public void downFile(Context context,String fileId,OnBasicListener onBasicListener) {
        DownloadBean searchBean = new DownloadBean();
        searchBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        searchBean.setFile_id(fileId);
        searchBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(searchBean);
        String json = new Gson().toJson(postBean);

        LogUtil.d(TAG, "下载文件：" + json);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/down" )
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null){
                            onBasicListener.result(false,"请求失败："+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "下载结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            // Array branch: the tips are parsed and stored through
                            // TipBeanSqlUtil.addList. The first tip's ID is handed to the listener
                            // in place of a message. For example, "[{...},{...}]" stores two tips
                            // and reports the first one's ID. The listener is called here without
                            // a null check, so callers must pass one.
                            if (response.startsWith("[")){
                                // 下载到数据  添加到本地数据库
                                try {
                                    List<TipBean> tipBeanList = new ArrayGson().fromJsonList(response, TipBean.class);
                                    LogUtil.d(TAG, "下载结果："+tipBeanList.size());
                                    // An empty array "[]" stores nothing and reports failure.
                                    if (tipBeanList.size() > 0){
                                        TipBeanSqlUtil.getInstance().addList(tipBeanList);
                                        onBasicListener.result(true,tipBeanList.get(0).getTipID());
                                    }else {
                                        onBasicListener.result(false, "数据为空！");
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    ToastUtil.err("数据解析失败!");
                                    onBasicListener.result(false, "数据解析失败！");
                                }
                            }else {
                                // Non-array replies, such as an error envelope, go through
                                // resloveBasicRes, which reports the server's errcode and errmsg.
                                resloveBasicRes(response,onBasicListener);
                            }
                        }else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false,"下载失败!");
                            }
                        }
                    }
                });
    }

    /**
     * Shares one locally stored tip. It looks the tip up by id and writes it to a file as a
     * one-element JSON array. It then builds an UploadBean describing the share and hands the file
     * and bean to uploadFile. The tip must exist, because its title is read right away. The
     * listener must be non-null, because the save-failure path calls it directly.
     */
    public void uploadShareFile(Context context,String tipId,String shareType,String shareContent,OnUploadListener onUploadListener){
        TipBean tipBean = TipBeanSqlUtil.getInstance().searchByID(tipId);
        List<TipBean> tipBeanList = new ArrayList<>();
        tipBeanList.add(tipBean);
        // The tip is wrapped in a list so the file holds the same array shape that downFile
        // recognises by its leading "[" and parses into TipBeans.
        String json = new Gson().toJson(tipBeanList);
        // The file name is the tip title with punctuation, symbols and whitespace stripped, plus a
        // dot and ADSDK.fileEnd. For example, "My Tip: v2!" becomes "MyTipv2" followed by that
        // extension. Two titles that strip to the same text write the same file, and the later
        // write replaces the earlier one.
        String filePath = romveSpecialChar(tipBean.getTipTitle())+"."+ADSDK.fileEnd;
        String saveFilePath = saveAPPFile(filePath, json);
        // saveAPPFile returns null when any step of writing fails. In that case nothing is
        // uploaded, and the listener gets the reason with an empty file name.
        if (saveFilePath == null) {
            onUploadListener.result(false, "文件保存失败！", "");
            return;
        }

        String tipTitle = tipBean.getTipTitle();
        String fileAppName = "share";
        // The flag fields below are fixed values. Only fileShareFlag and fileShareContent come
        // from the caller, and fileToban takes the current time from TimeUtils.
        String filetoday = "";
        String fileShareFlag = shareType;
        int fileShareTransmitFlag = 1;
        String fileShareContent = shareContent;
        String fileTopFlag = "1";
        int fileConfirmFlag =  1;
        String fileDev = "";
        String fileToban = TimeUtils.getCurrentTime();
        String appName = MyApp.getContext().getString(R.string.app_name);
        String appPackName = MyApp.getContext().getPackageName();
        String appVersion = PhoneUtil.getAPPVersion();
        String devId = PhoneUtil.getIMEI(MyApp.getContext());
        // Brand and model are joined with no separator between them.
        String devName = PhoneUtil.getBrand()+PhoneUtil.getModel();
        String devSize = MyApp.mWidth+"*"+MyApp.mHeight;
        // 分享文件的id
        String share_id = PhoneUtil.getIMEI(MyApp.getContext())+"_share_"+tipBean.getTipID();
        // The share id above joins the device id and the tip id. For example, device "A1" and tip
        // "7" give "A1_share_7", so sharing the same tip again from the same device produces the
        // same id.
        Log.d(TAG, "file_share_flag:"+fileShareFlag);
        // The constructor takes eighteen values by position, so this order must match its
        // parameter order. Swapping two String arguments still compiles but sends them in each
        // other's fields.
        UploadBean uploadBean = new UploadBean(share_id,filePath,tipTitle,fileAppName,filetoday,
                fileShareFlag,fileShareTransmitFlag,fileShareContent,fileTopFlag,fileConfirmFlag,fileDev,
                fileToban,appName,appPackName,appVersion,devId,devName,devSize);
        // The caller's listener goes on to uploadFile, which reports success with the bean's file
        // name.
        uploadFile(context,new File(saveFilePath),uploadBean,onUploadListener);
    }

    /**
     * Writes fileStr into fileName under the app's internal files directory and returns the
     * absolute path, or null if any step throws. fileName may include sub-directories, and missing
     * parents are created first. An existing file is truncated and overwritten, not appended to.
     * The text is encoded with the platform default charset, which is UTF-8 on Android.
     */
    public static String saveAPPFile(String fileName,String fileStr) {
        File saveFile = null;
        try {
            saveFile = new File(MyApp.getContext().getFilesDir(), fileName);
            // Only a new file needs its parent directories created. FileOutputStream can create
            // the file itself but cannot create missing directories.
            if (!saveFile.exists()) {
                File dir = new File(saveFile.getParent());
                dir.mkdirs();
                saveFile.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
            fileOutputStream.write(fileStr.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return saveFile.getAbsolutePath();
    }

    /**
     * Deletes every Unicode punctuation character (\pP), every symbol (\pS) and every run of
     * whitespace from s, then trims. For example, "a-b c$" becomes "abc". A title made only of
     * such characters becomes an empty string, and a null s throws from the matcher.
     */
    public static String romveSpecialChar(String s) {
        String regEx="\\pP|\\pS|\\s+";//特殊符号
        Pattern p=Pattern.compile(regEx);
        Matcher m=p.matcher(s);
        return m.replaceAll("").trim();
    }

    /**
     * Lists the files of type "share" uploaded from this device for this package. The reply's data
     * is read directly as the FileBean list, not nested in a page object as in the paged searches.
     * An empty body calls no listener.
     */
    public void searchSelfShareFile(Context context, OnFileListener onFileListener){
        SearchUserFile searchUserFile = new SearchUserFile();
        searchUserFile.setFile_type("share");
        searchUserFile.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        searchUserFile.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(searchUserFile);
        String json = new Gson().toJson(postBean);

        LogUtil.d(TAG, "搜索个人文件："+json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbyuser" )
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索个人文件失败："+e.getMessage());
                        if (onFileListener != null){
                            onFileListener.result(false,"请求失败："+e.getMessage(),null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            SearchUserFileResBean searchUserFileResBean = new Gson().fromJson(response, SearchUserFileResBean.class);
                            if (searchUserFileResBean.getErrcode() == 1) {
                                List<FileBean> fileBeanList = searchUserFileResBean.getData();
                                if (onFileListener != null){
                                    onFileListener.result(true,searchUserFileResBean.getErrmsg(),fileBeanList);
                                }
                            }else {
                                if (onFileListener != null){
                                    onFileListener.result(false, searchUserFileResBean.getErrmsg(),null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Parser for replies that carry only a status. Errcode 1 means success, and errmsg becomes the
     * message in both cases. An empty response calls no listener. A body that is not a JSON object
     * makes Gson throw out of this method, and from there out of the calling callback.
     */
    private void resloveBasicRes(String response,OnBasicListener onBasicListener){
        if (!TextUtils.isEmpty(response)) {
            BasicResBean basicRes = new Gson().fromJson(response, BasicResBean.class);
            if (basicRes.getErrcode() == 1) {
                if (onBasicListener != null){
                    onBasicListener.result(true,basicRes.getErrmsg());
                }
            }else {
                if (onBasicListener != null){
                    onBasicListener.result(false, basicRes.getErrmsg());
                }
            }
        }
    }
    /**
     * Dispatches a paged search. Null falls back to Hot, Hot goes to searchByTopByPage, and every
     * other value goes to searchByTypeByPage. Both of those request pageCount entries per page.
     */
    public void searchByType(ShareTypeEnum shareTypeEnum,int pageNum,OnFileListener onFileListener){
        if (shareTypeEnum == null){
            shareTypeEnum = ShareTypeEnum.Hot;
        }
        if (shareTypeEnum.equals(ShareTypeEnum.Hot)) {
            searchByTopByPage(pageNum,onFileListener);
        }else {
            searchByTypeByPage(shareTypeEnum,pageNum,onFileListener);
        }
    }

    /**
     * The enum's toString value is sent as file_share_type. Renaming a constant, or overriding
     * toString, therefore changes what the server is asked for. pageNum is passed through
     * unchanged.
     */
    public void searchByTypeByPage(ShareTypeEnum shareTypeEnum,int pageNum,OnFileListener onFileListener){
        SearchFileBeanByTypeByPage searchBean = new SearchFileBeanByTypeByPage();
        searchBean.setApp_packname(MyApp.getContext().getPackageName());
        searchBean.setFile_share_type(shareTypeEnum.toString());
        searchBean.setPageNum(pageNum);
        searchBean.setPageCount(pageCount);
        BasicPostBean postBean = getRealPostBean(searchBean);
        String json = new Gson().toJson(postBean);

        LogUtil.d(TAG, "搜索分类文件："+json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbytypebypage" )
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索分类文件失败："+e.getMessage());
                        if (onFileListener != null){
                            onFileListener.result(false,"请求失败："+e.getMessage(),null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索分类文件结果："+response);
                        if (!TextUtils.isEmpty(response)) {
                            // Paged replies nest the list one level deeper, under data.dataList.
                            // On failure the listener gets a null list.
                            SearchFileBeanByPageRes searchRes = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (searchRes.getErrcode() == 1) {
                                List<FileBean> fileBeanList = searchRes.getData().getDataList();
                                if (onFileListener != null){
                                    onFileListener.result(true,searchRes.getErrmsg(),fileBeanList);
                                }
                            }else {
                                if (onFileListener != null){
                                    onFileListener.result(false, searchRes.getErrmsg(),null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Searches by file name with a fixed page size of 100 instead of pageCount. One page here can
     * therefore hold many more entries than a type or hot page of 6. Reply handling matches
     * searchByTypeByPage.
     */
    public void searchByNameByPage(String name,int pageNum,OnFileListener onFileListener){
        SearchFileBeanByNameByPage searchBean = new SearchFileBeanByNameByPage();
        searchBean.setApp_packname(MyApp.getContext().getPackageName());
        searchBean.setFile_name(name);
        searchBean.setPageNum(pageNum);
        searchBean.setPageCount(100);
        BasicPostBean postBean = getRealPostBean(searchBean);
        String json = new Gson().toJson(postBean);

        LogUtil.d(TAG, "搜索名称文件："+json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbynamebypage" )
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索名称文件失败："+e.getMessage());
                        if (onFileListener != null){
                            onFileListener.result(false,"请求失败："+e.getMessage(),null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索名称文件结果："+response);
                        if (!TextUtils.isEmpty(response)) {
                            SearchFileBeanByPageRes searchRes = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (searchRes.getErrcode() == 1) {
                                List<FileBean> fileBeanList = searchRes.getData().getDataList();
                                if (onFileListener != null){
                                    onFileListener.result(true,searchRes.getErrmsg(),fileBeanList);
                                }
                            }else {
                                if (onFileListener != null){
                                    onFileListener.result(false, searchRes.getErrmsg(),null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the hot list one page at a time, with pageCount (6) entries per page. searchByType
     * routes both Hot and null here.
     */
    public void searchByTopByPage(int pageNum,OnFileListener onFileListener){
        SearchFileBeanByTopByPage searchBean = new SearchFileBeanByTopByPage();
        searchBean.setApp_packname(MyApp.getContext().getPackageName());
        searchBean.setPageNum(pageNum);
        searchBean.setPageCount(pageCount);
        BasicPostBean postBean = getRealPostBean(searchBean);
        String json = new Gson().toJson(postBean);

        LogUtil.d(TAG, "搜索热门文件："+json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbyhotbypage" )
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索热门文件失败："+e.getMessage());
                        if (onFileListener != null){
                            onFileListener.result(false,"请求失败："+e.getMessage(),null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索热门文件结果："+response);
                        if (!TextUtils.isEmpty(response)) {
                            SearchFileBeanByPageRes searchRes = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (searchRes.getErrcode() == 1) {
                                List<FileBean> fileBeanList = searchRes.getData().getDataList();
                                if (onFileListener != null){
                                    onFileListener.result(true,searchRes.getErrmsg(),fileBeanList);
                                }
                            }else {
                                if (onFileListener != null){
                                    onFileListener.result(false, searchRes.getErrmsg(),null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to delete a file by id, sending this device's id and the package name with
     * it. The reply is handled by resloveBasicRes, so an empty body calls no listener.
     */
    public void delShareFile(String fileId,OnBasicListener onBasicListener){
        DelFileBean delFileBean = new DelFileBean();
        delFileBean.setFile_id(fileId);
        delFileBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        delFileBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(delFileBean);
        String json = new Gson().toJson(postBean);
        LogUtil.d(TAG, "删除文件："+json);
        MyApp.getContext().getFilesDir();
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/del" )
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索文件失败："+e.getMessage());
                        if (onBasicListener != null){
                            onBasicListener.result(false,"请求失败："+e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        resloveBasicRes(response,onBasicListener);
                    }
                });
    }

    /**
     * 包装请求数据  加签名的通用数据
     * @param data
     * @return
     */
    private BasicPostBean getRealPostBean(Object data){
        // Builds the envelope every request body uses. The head carries command 1001, a new
        // 32-character random nonce, the current time in milliseconds as text, and a sign from
        // AesUtilHttp.getSign over those three values. The body carries errcode 1, an empty errmsg
        // and the payload as data. Nonce and time are new on each call, so each envelope gets its
        // own sign. Changing the command, nonce or time on the head alone would leave the sign
        // computed from the old values.
        BasicPostBean basicPostBean = new BasicPostBean();
        BasicPostBean.HeadBean head = new BasicPostBean.HeadBean();
        String nonstr = RandomUtil.getRandomString(32);
        String time = System.currentTimeMillis()+"";
        String sign = AesUtilHttp.getSign(1001,nonstr,time);
        head.setCmd(1001);
        head.setNoncestr(nonstr);
        head.setTimestamp(time);
        head.setSign(sign);
        basicPostBean.setHead(head);
        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(data);
        basicPostBean.setBody(bodyBean);
        return basicPostBean;
    }

    /**
     * HTTP返回解析  解析出真实的body中的data
     * @param res
     * @param cl
     * @param <T>
     * @return
     */
    public static <T> T  getRealResBean(String res,Class<T> cl){
        // Converts the data part of a reply to cl. Gson first yields data in its generic form, so
        // the value is written back to JSON and parsed again as the requested class. Absent data
        // becomes "null" when written back and parses to null. Any exception, including one from
        // malformed input, also returns null, so callers must check for null.
        try {
            BasicResBean basicResBean = new Gson().fromJson(res,BasicResBean.class);
            Object dr = basicResBean.getData();
            String dataJson = new Gson().toJson(dr);
            return new Gson().fromJson(dataJson,cl);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a ShareTypeEnum constant name to its display name. valueOf throws for an unknown name
     * or for null, and both are swallowed here, so any unrecognised input shows
     * ShareTypeEnum.Other's name. valueOf is case-sensitive, so shareType must match a constant's
     * name exactly.
     */
    public String getTypeName(String shareType){
        ShareTypeEnum shareTypeEnum = null;
        try {
            shareTypeEnum = ShareTypeEnum.valueOf(shareType);
        } catch (Exception e) {
        }
        if (shareTypeEnum != null){
            return shareTypeEnum.getShareTypeName();
        }else {
            return ShareTypeEnum.Other.getShareTypeName();
        }
    }

    /**
     * Result of a list query. Every failure path in this class passes a null list. On success the
     * list is whatever the reply's data held.
     */
    public interface OnFileListener{
        public void result(boolean result,String msg,List<FileBean> fileBeanList);
    }

    /**
     * Result of an upload. fileName is empty on every failure path and is the bean's file name on
     * success.
     */
    public interface OnUploadListener {
        public void result(boolean result,String msg,String fileName);
    }

    /**
     * Same success-and-message shape as OnFileListener, but it delivers a single FileBean.
     */
    public interface OnFileOneListener{
        public void result(boolean result,String msg,FileBean fileBean);
    }

    public void registOther(){

    }
}
