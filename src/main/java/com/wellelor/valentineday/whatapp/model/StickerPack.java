/*
 * Holds one pack's descriptive strings and its sticker list, and carries them between screens in a
 * Parcel. writeToParcel writes eight strings, then the typed sticker list, then one byte for
 * isWhitelisted. The Parcel constructor, reached through CREATOR, reads them back. Getters return
 * the stored references as they are.
 */
package com.wellelor.valentineday.whatapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable sticker pack: its metadata, its stickers and whether the messaging apps have it.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
public class StickerPack implements Parcelable {
    private String identifier;
    private String name;
    private String publisher;
    private String trayImageFile;
    private String publisherEmail;
    private String publisherWebsite;
    private String privacyPolicyWebsite;
    private String licenseAgreementWebsite;
    /**
     * Sticker must itself be Parcelable with a CREATOR, because this list is written with
     * writeTypedList and read with createTypedArrayList.
     */
    private List<Sticker> stickers;
    /**
     * There is no setter, so callers assign this field directly; it is the only field that is not
     * a string or the list, and it travels as a single byte.
     */
    public boolean isWhitelisted;

    /**
     * Android calls createFromParcel when an extra holding a StickerPack is read, such as the
     * "pack" extra the tests send, and calls newArray when it reads arrays of packs.
     */
    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    public StickerPack() {
    }

    /**
     * This constructor is protected, so code outside the package and its subclasses rebuilds a
     * pack only through CREATOR.
     */
    protected StickerPack(Parcel in) {
        this.identifier = in.readString();
        this.name = in.readString();
        this.publisher = in.readString();
        this.trayImageFile = in.readString();
        this.publisherEmail = in.readString();
        this.publisherWebsite = in.readString();
        this.privacyPolicyWebsite = in.readString();
        this.licenseAgreementWebsite = in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        this.stickers = in.createTypedArrayList(Sticker.CREATOR);
        // Any non-zero byte counts as true, and writeToParcel only ever writes 1 or 0.
        this.isWhitelisted = in.readByte() != 0;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getTrayImageFile() {
        return this.trayImageFile;
    }

    public void setTrayImageFile(String trayImageFile) {
        this.trayImageFile = trayImageFile;
    }

    public String getPublisherEmail() {
        return this.publisherEmail;
    }

    public void setPublisherEmail(String publisherEmail) {
        this.publisherEmail = publisherEmail;
    }

    public String getPublisherWebsite() {
        return this.publisherWebsite;
    }

    public void setPublisherWebsite(String publisherWebsite) {
        this.publisherWebsite = publisherWebsite;
    }

    public String getPrivacyPolicyWebsite() {
        return this.privacyPolicyWebsite;
    }

    public void setPrivacyPolicyWebsite(String privacyPolicyWebsite) {
        this.privacyPolicyWebsite = privacyPolicyWebsite;
    }

    public String getLicenseAgreementWebsite() {
        return this.licenseAgreementWebsite;
    }

    public void setLicenseAgreementWebsite(String licenseAgreementWebsite) {
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    public List<Sticker> getStickers() {
        // Returns the stored list itself, so a caller's changes show in this pack and in any
        // parcel written afterwards.
        return this.stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeString(this.publisher);
        dest.writeString(this.trayImageFile);
        dest.writeString(this.publisherEmail);
        dest.writeString(this.publisherWebsite);
        dest.writeString(this.privacyPolicyWebsite);
        dest.writeString(this.licenseAgreementWebsite);
        // Any string may be null: writeString records the null and readString returns it, so unset
        // fields survive the round trip.
        dest.writeTypedList(this.stickers);
        dest.writeByte((byte) (this.isWhitelisted ? 1 : 0));
    }
}
