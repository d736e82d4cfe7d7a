/*
 * A message holds eleven optional strings in an array indexed by field number, three repeated
 * string lists and two bools. The Builder fills one message instance, and build returns that same
 * instance. writeTo writes the fields in ascending number order. mergeFrom reads tags until end of
 * input and routes each one by field number and wire type into the same storage.
 */
package com.quabedor.android.explorimmo.legacy.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Version 2 of the old app's saved-search message: the fields of ProtobufAnnounceSearch's
 * AnnounceSearch (numbers 1 to 15, same types) plus the bool furnished (16), in protobuf's wire
 * format. Unknown fields are skipped on reading.
 */
public final class ProtobufAnnounceSearchV2 {
    private ProtobufAnnounceSearchV2() {
    }

    public static final class AnnounceSearchV2 {
        // Optional strings, indexed by field number: 1, 3-5 and 7-13.
        private final String[] strings = new String[14];
        /**
         * Repeated fields 2, 6 and 15 keep their values in the order they were added or read.
         */
        private final List<String> localisations = new ArrayList<>();
        private final List<String> bienTypes = new ArrayList<>();
        private final List<String> options = new ArrayList<>();
        private boolean withPictures;
        private boolean furnished;

        private AnnounceSearchV2() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * A null slot means unset. Slots 2 and 6 stay null, because those fields go to the lists,
         * and slot 0 is never used.
         */
        private boolean has(int field) {
            return strings[field] != null;
        }

        /**
         * An unset string reads as "", so only hasX tells unset apart from a field set to "".
         */
        private String get(int field) {
            return strings[field] == null ? "" : strings[field];
        }

        public boolean hasTransactionType() { return has(1); }
        public String getTransactionType() { return get(1); }
        public boolean hasLongitude() { return has(3); }
        public String getLongitude() { return get(3); }
        public boolean hasLatitude() { return has(4); }
        public String getLatitude() { return get(4); }
        public boolean hasRadius() { return has(5); }
        public String getRadius() { return get(5); }
        public boolean hasMinNbPieces() { return has(7); }
        public String getMinNbPieces() { return get(7); }
        public boolean hasMaxNbPieces() { return has(8); }
        public String getMaxNbPieces() { return get(8); }
        public boolean hasMinBudget() { return has(9); }
        public String getMinBudget() { return get(9); }
        public boolean hasMaxBudget() { return has(10); }
        public String getMaxBudget() { return get(10); }
        public boolean hasMinSurface() { return has(11); }
        public String getMinSurface() { return get(11); }
        public boolean hasMaxSurface() { return has(12); }
        public String getMaxSurface() { return get(12); }
        public boolean hasKeywords() { return has(13); }
        public String getKeywords() { return get(13); }
        /**
         * The getters return the internal lists themselves, so a caller's changes alter what
         * writeTo writes.
         */
        public List<String> getLocalisationsList() { return localisations; }
        public List<String> getBienTypesList() { return bienTypes; }
        public List<String> getOptionsList() { return options; }
        public boolean getWithPictures() { return withPictures; }
        public boolean getFurnished() { return furnished; }

        /**
         * Each list value is written as its own record, so localisations ["Paris", "Lyon"] give
         * two field-2 records and an empty list writes nothing. Strings are written only when set.
         * Both bools are always written, even when false.
         */
        public void writeTo(OutputStream out) throws IOException {
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            // Going from 1 to 13 keeps the output ordered by field number, with 14, 15 and 16
            // after it.
            for (int field = 1; field <= 13; field++) {
                List<String> list = field == 2 ? localisations : field == 6 ? bienTypes : null;
                if (list != null) {
                    for (String value : list) coded.writeString(field, value);
                } else if (strings[field] != null) {
                    coded.writeString(field, strings[field]);
                }
            }
            coded.writeBool(14, withPictures);
            for (String value : options) coded.writeString(15, value);
            coded.writeBool(16, furnished);
            // CodedOutputStream buffers its output, and without flush the last bytes may never
            // reach out.
            coded.flush();
        }

        public static final class Builder {
            /**
             * The builder mutates this one message, and build returns it without a copy, so later
             * builder calls change a message already built.
             */
            private final AnnounceSearchV2 message = new AnnounceSearchV2();

            /**
             * Passing null clears the field, and hasX then returns false.
             */
            private Builder set(int field, String value) {
                message.strings[field] = value;
                return this;
            }

            public Builder setTransactionType(String value) { return set(1, value); }
            public Builder setLongitude(String value) { return set(3, value); }
            public Builder setLatitude(String value) { return set(4, value); }
            public Builder setRadius(String value) { return set(5, value); }
            public Builder setMinNbPieces(String value) { return set(7, value); }
            public Builder setMaxNbPieces(String value) { return set(8, value); }
            public Builder setMinBudget(String value) { return set(9, value); }
            public Builder setMaxBudget(String value) { return set(10, value); }
            public Builder setMinSurface(String value) { return set(11, value); }
            public Builder setMaxSurface(String value) { return set(12, value); }
            public Builder setKeywords(String value) { return set(13, value); }

            public Builder addAllLocalisations(Iterable<String> values) { return addAll(message.localisations, values); }
            public Builder addAllBienTypes(Iterable<String> values) { return addAll(message.bienTypes, values); }
            public Builder addAllOptions(Iterable<String> values) { return addAll(message.options, values); }

            /**
             * Values are appended, so calling it twice or passing duplicates keeps every copy.
             */
            private Builder addAll(List<String> list, Iterable<String> values) {
                for (String value : values) list.add(value);
                return this;
            }

            public Builder setWithPictures(boolean value) {
                message.withPictures = value;
                return this;
            }

            public Builder setFurnished(boolean value) {
                message.furnished = value;
                return this;
            }

            /**
             * Merges into the current message: a string field read again overwrites the earlier
             * value, and list values are appended.
             */
            public Builder mergeFrom(InputStream in) throws IOException {
                CodedInputStream coded = CodedInputStream.newInstance(in);
                for (int tag = coded.readTag(); tag != 0; tag = coded.readTag()) {
                    // A tag is the field number shifted left by three, with the wire type in the
                    // low three bits. Tag 18 gives field 2 with wire type 2 (length-delimited),
                    // and tag 112 gives field 14 with wire type 0 (varint).
                    int field = tag >>> 3;
                    int wireType = tag & 7;
                    // The repeated fields are tested first, so fields 2 and 6 go to their lists
                    // even though they lie within 1 to 13.
                    if (wireType == 2 && (field == 2 || field == 6 || field == 15)) {
                        (field == 2 ? message.localisations : field == 6 ? message.bienTypes : message.options).add(coded.readString());
                    } else if (wireType == 2 && field >= 1 && field <= 13) {
                        // The last occurrence of a string field wins.
                        message.strings[field] = coded.readString();
                    } else if (wireType == 0 && field == 14) {
                        message.withPictures = coded.readBool();
                    } else if (wireType == 0 && field == 16) {
                        message.furnished = coded.readBool();
                    } else if (!coded.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }

            public AnnounceSearchV2 build() {
                return message;
            }
        }
    }
}
