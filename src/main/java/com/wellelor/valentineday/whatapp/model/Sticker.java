/*
 * Holds one sticker as an image file name plus its list of emoji strings, and lets it travel
 * through an Android Parcel. writeToParcel writes the name and then the list, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.wellelor.valentineday.whatapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Sticker implements Parcelable {
    private String imageFileName;
    private List<String> emojis;

    /**
     * Parcel readers look up CREATOR to rebuild Stickers. Its two interface methods only delegate
     * to the createSticker and newStickerArray helpers.
     */
    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        public Sticker createSticker(Parcel in) {
            return new Sticker(in);
        }

        public Sticker[] newStickerArray(int size) {
            return new Sticker[size];
        }

        @Override
        public Sticker createFromParcel(Parcel in) {
            return createSticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return newStickerArray(size);
        }
    };

    protected Sticker(Parcel in) {
        this.imageFileName = in.readString();
        this.emojis = in.createStringArrayList();
    }

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    public String getImageFileName() {
        return this.imageFileName;
    }

    public List<String> getEmojis() {
        return this.emojis;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageFileName);
        dest.writeStringList(this.emojis);
    }
}
