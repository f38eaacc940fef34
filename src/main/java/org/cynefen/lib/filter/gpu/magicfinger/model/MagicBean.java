/*
 * Holds one magic-finger effect's settings: icon and image paths, sprite size and tile grid,
 * duration, initial speed, acceleration, rotation and particle count. The no-argument constructor
 * is private, so outside code gets instances from fromConfig (which parses a JSON asset), from a
 * Parcel through CREATOR, or from copy. writeToParcel and the Parcel constructor handle the fields
 * in the same order, because a Parcel is read back by position.
 */
package org.cynefen.lib.filter.gpu.magicfinger.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public class MagicBean implements Parcelable, Cloneable {

    /**
     * fromConfig gives iconPath the unzipPathSign prefix but gives imagePath only the config
     * folder.
     */
    protected String iconPath;// 图标地址
    protected String imagePath;// 图片地址

    /**
     * 魔法特效名字
     */
    protected String magicName;
    /**
     * 图片资源
     */
    protected int width;
    protected int height;
    protected int rows;// 行数
    protected int column;// 列数
    protected long duration;// 持续时间
    /**
     * The spare fields are not read from JSON; they only round-trip through the Parcel.
     */
    protected float spareFloatI;//备用
    protected float spareFloatJ;//备用
    /**
     * 速度设置
     */
    protected float speedX;
    protected float speedY;
    protected float accSpeedX;
    protected float accSpeedY;

    /**
     * 旋转设置
     */
    protected float rotation;
    protected float rotationSpeed;
    protected int spareInt;// 备用
    /**
     * Defaults to 1, but fromConfig overwrites it from the JSON key particleCount.
     */
    private int particleCount = 1;// 粒子个数
    /**
     * Parcelable looks up this static CREATOR to rebuild beans through the Parcel constructor.
     */
    public static final Creator<MagicBean> CREATOR = new MagicBeanCreator();

    private MagicBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must go at
     * the same position in both methods.
     */
    protected MagicBean(Parcel in) {
        this.iconPath = in.readString();
        this.imagePath = in.readString();
        this.magicName = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.rows = in.readInt();
        this.column = in.readInt();
        this.duration = in.readLong();
        this.spareFloatI = in.readFloat();
        this.spareFloatJ = in.readFloat();
        this.speedX = in.readFloat();
        this.speedY = in.readFloat();
        this.accSpeedX = in.readFloat();
        this.accSpeedY = in.readFloat();
        this.rotation = in.readFloat();
        this.rotationSpeed = in.readFloat();
        this.spareInt = in.readInt();
        this.particleCount = in.readInt();
    }

    public final String getIconPath() {
        return iconPath;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final String getMagicName() {
        return magicName;
    }

    public final int getRows() {
        return rows;
    }

    public final int getColumn() {
        return column;
    }

    public final long getDuration() {
        return duration;
    }

    public final float getSpeedX() {
        return speedX;
    }

    public final float getSpeedY() {
        return speedY;
    }

    public final float getAccSpeedX() {
        return accSpeedX;
    }

    public final float getAccSpeedY() {
        return accSpeedY;
    }

    public final float getRotation() {
        return rotation;
    }

    public final float getRotationSpeed() {
        return rotationSpeed;
    }

    public final int getParticleCount() {
        return particleCount;
    }

    /**
     * Returns null when the folder or file name is empty, or when a JSONException occurs, such as
     * unparsable text or a missing key. The asset is read from configFolder + configFileName, so
     * configFolder must end with its separator. Each value is read with getString and then parsed,
     * so numbers may be written as JSON numbers or as quoted strings. A non-numeric value throws
     * NumberFormatException, which is not caught here.
     */
    public static MagicBean fromConfig(Context context, String unzipPathSign, String configFolder, String configFileName) {
        MagicBean magicBean = null;
        if (!TextUtils.isEmpty(configFolder) && !TextUtils.isEmpty(configFileName)) {
            String configPath = configFolder + configFileName;// 配置文件地址
            String folderPath = unzipPathSign + configFolder;// 配置文件夹地址
            String readJson = readAssetText(context, configPath);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(readJson);
                magicBean = new MagicBean();
                // 特效名字
                magicBean.magicName = jsonObject.getString("magicName");
                // 图片文件夹+图片名
                magicBean.iconPath = folderPath + jsonObject.getString("iconName");
                magicBean.imagePath = configFolder + jsonObject.getString("imageName");
                // 尺寸+播放时长
                magicBean.width = Integer.parseInt(jsonObject.getString("width"));
                magicBean.height = Integer.parseInt(jsonObject.getString("height"));
                // The JSON key for the row count is raw.
                magicBean.rows = Integer.parseInt(jsonObject.getString("raw"));
                magicBean.column = Integer.parseInt(jsonObject.getString("column"));
                magicBean.duration = Long.parseLong(jsonObject.getString("duration"));
                // 速度：初速度
                magicBean.speedX = Float.parseFloat(jsonObject.getString("speedX"));
                magicBean.speedY = Float.parseFloat(jsonObject.getString("speedY"));
                // 加速度
                magicBean.accSpeedX = Float.parseFloat(jsonObject.getString("accSpeedX"));
                magicBean.accSpeedY = Float.parseFloat(jsonObject.getString("accSpeedY"));
                // 旋转
                magicBean.rotation = Float.parseFloat(jsonObject.getString("rotation"));
                magicBean.rotationSpeed = Float.parseFloat(jsonObject.getString("rotationSpeed"));
                // 单个粒子数量
                magicBean.particleCount = Integer.parseInt(jsonObject.getString("particleCount"));
            } catch (JSONException e) {
                e.printStackTrace();
                magicBean = null;
            }
        }
        return magicBean;
    }

    /**
     * 浅复制
     */
    protected final MagicBean copy() throws CloneNotSupportedException {
        // A shallow clone suffices because every field is a primitive or an immutable String.
        return (MagicBean) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconPath);
        dest.writeString(this.imagePath);
        dest.writeString(this.magicName);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.rows);
        dest.writeInt(this.column);
        dest.writeLong(this.duration);
        dest.writeFloat(this.spareFloatI);
        dest.writeFloat(this.spareFloatJ);
        dest.writeFloat(this.speedX);
        dest.writeFloat(this.speedY);
        dest.writeFloat(this.accSpeedX);
        dest.writeFloat(this.accSpeedY);
        dest.writeFloat(this.rotation);
        dest.writeFloat(this.rotationSpeed);
        dest.writeInt(this.spareInt);
        dest.writeInt(this.particleCount);
    }

    /**
     * Returns null for an empty path or a null context. Otherwise it reads the asset as UTF-8 in
     * 1024-char chunks and returns whatever was read, so an IOException partway through yields
     * only the text read up to that point.
     */
    private static String readAssetText(Context context, String path) {
        if (!TextUtils.isEmpty(path) && context != null) {
            String content;
            StringBuilder tContent = new StringBuilder();
            InputStream is = null;
            try {
                is = context.getResources().getAssets().open(path);
                char[] buffer = new char[1024];
                int len;
                Reader reader = new InputStreamReader(is, "UTF-8");
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = reader.read(buffer, 0, buffer.length)) >= 0) {
                    tContent.append(buffer, 0, len);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // Closing in finally releases the asset stream whether or not reading failed.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            content = tContent.toString();
            return content;
        }
        return null;
    }
}
