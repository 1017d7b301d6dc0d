/*
 * Defines two protocol buffer message types, each with a Builder. The first is a module version
 * record with a required module identifier enum and a required 32-bit timestamp. The second is a
 * start version record with a list of module versions, a required application version string, an
 * optional device-info message from PackGifts and an optional second version string. Bytes are
 * read through each type's PARSER, whose private stream constructor reads tags until the input
 * ends and fills values and presence bits. getSerializedSize and writeTo emit only the fields
 * whose presence bit is set, followed by any unknown fields. Built messages are immutable and
 * changes go through a Builder. The static block at the end must run before descriptors or
 * reflection are used, because it fills the fields that getDescriptor and
 * internalGetFieldAccessorTable read.
 */
package iwan.tencent.com.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that cannot be instantiated; it groups both message types with the file-level
 * descriptor and the accessor-table state they share.
 */
public final class Version {
    private Version() {
    }

    /**
     * Adds nothing to the registry, since none of the types here declares extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads can take
     * either one.
     */
    public interface moduleVersionOrBuilder
            extends MessageOrBuilder {

        /**
         * Needed alongside getId, because getId returns MODULE_AD both when MODULE_AD was set and
         * when nothing was set; only this bit tells the two cases apart.
         */
        public boolean hasId();

        public moduleVersion.moduleID getId();

        public boolean hasTimestamp();

        public int getTimestamp();
    }

    /**
     * Immutable message whose fields are set once, by the parsing constructor or by
     * Builder.buildPartial; after that its cached size and validity never go stale.
     */
    public static final class moduleVersion extends
            GeneratedMessage
            implements moduleVersionOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Field number 1 on the wire; with varint wire type 0 it forms tag (1 << 3) | 0 = 8, the
         * case the parser switches on.
         */
        public static final int ID_FIELD_NUMBER = 1;

        /**
         * Binds the shared table in Version to this class and its Builder on first use; reflective
         * access such as getField(descriptor) goes through this table.
         */
        @java.lang.Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Version.internal_static_moduleVersion_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            moduleVersion.class, moduleVersion.Builder.class);
        }

        /**
         * Field number 2, giving varint tag (2 << 3) | 0 = 16 in the parser.
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        /**
         * Every static parseFrom overload goes through this object; parsePartialFrom does not
         * check required fields, but the library's parseFrom wrappers do, after it returns.
         */
        public static Parser<moduleVersion> PARSER =
                new AbstractParser<moduleVersion>() {
                    public moduleVersion parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new moduleVersion(input, extensionRegistry);
                    }
                };
        /**
         * Shared instance with default values and no presence bits; mergeFrom compares against it
         * by identity to skip work.
         */
        private static final moduleVersion defaultInstance;

        static {
            // The noInit constructor skips parsing, so initFields must follow to put MODULE_AD and
            // 0 in place of null and 0.
            defaultInstance = new moduleVersion(true);
            defaultInstance.initFields();
        }

        /**
         * Presence bits: 0x1 means id was set and 0x2 means timestamp was set; isInitialized,
         * writeTo and getSerializedSize read these bits rather than the values.
         */
        private int bitField0_;
        private moduleVersion.moduleID id_;
        private int timestamp_;
        /**
         * Keeps fields with unrecognised tags, and unknown enum numbers, so writing the message
         * back out does not lose them.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Cache of isInitialized: -1 not yet computed, 0 false, 1 true; the cache holds because
         * fields never change after construction.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached byte size, -1 until first computed; writeTo relies on it being filled first.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Used only by Builder.buildPartial, which sets values and bits right after this call;
         * only unknown fields come from the builder here.
         */
        private moduleVersion(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to create defaultInstance; unknown fields start as the library's empty set.
         */
        private moduleVersion(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses one message from the stream, reading tags until end of input or an end-group tag;
         * on failure the exception carries the partly filled message.
         */
        private moduleVersion(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults go in first so that any field missing from the input reads as its default
            // while its presence bit stays clear.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type; readTag returns 0 at end of input,
                    // which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // The varint is read before validation so that an out-of-range number
                            // can still be kept raw.
                            int rawValue = input.readEnum();
                            // For example raw 1 maps to MODULE_NEW, while raw 5 yields null and
                            // goes to the unknown set instead of setting id.
                            moduleVersion.moduleID value = moduleVersion.moduleID.valueOf(rawValue);
                            if (value == null) {
                                // unknown enum numbers are kept as unknown fields
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                bitField0_ |= 0x00000001;
                                id_ = value;
                            }
                            break;
                        }
                        // When the tag appears more than once, the last value wins, since each
                        // occurrence overwrites timestamp_ and sets the same bit.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            timestamp_ = input.readInt32();
                            break;
                        }
                        // parseUnknownField stores the field in the unknown set and returns false
                        // only on an end-group tag, which ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this half-built message lets Builder.mergeFrom(CodedInputStream)
                // recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are rethrown as the protobuf exception type so callers handle
                // a single kind of error.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the final unknownFields field is always
                // assigned before the constructor ends.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared defaultInstance; it reports neither field as present, so
         * isInitialized on it is false.
         */
        public static moduleVersion getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return Version.internal_static_moduleVersion_descriptor;
        }

        /**
         * Throws InvalidProtocolBufferException when the bytes are malformed or when id or
         * timestamp is missing; the other parseFrom overloads behave the same with other input
         * sources.
         */
        public static moduleVersion parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static moduleVersion parseFrom(ByteString data,
                                              ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static moduleVersion parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static moduleVersion parseFrom(byte[] data,
                                              ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static moduleVersion parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static moduleVersion parseFrom(InputStream input,
                                              ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on a stream; at end of stream the library returns null instead of
         * throwing.
         */
        public static moduleVersion parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static moduleVersion parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static moduleVersion parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static moduleVersion parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts with default values and no presence bits, so build() fails until both setId and
         * setTimestamp have been called.
         */
        public static moduleVersion.Builder newBuilder() {
            return moduleVersion.Builder.create();
        }

        /**
         * Copies only the fields present in prototype, plus its unknown fields.
         */
        public static moduleVersion.Builder newBuilder(moduleVersion prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public Parser<moduleVersion> getParserForType() {
            return PARSER;
        }

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns MODULE_AD when the field was never set; check hasId first.
         */
        public moduleVersion.moduleID getId() {
            return id_;
        }

        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns 0 when unset, which looks the same as an explicit 0; hasTimestamp tells the two
         * apart.
         */
        public int getTimestamp() {
            return timestamp_;
        }

        /**
         * Defaults: MODULE_AD, whose wire number is 0, and a timestamp of 0; presence bits are
         * left untouched.
         */
        private void initFields() {
            id_ = moduleVersion.moduleID.MODULE_AD;
            timestamp_ = 0;
        }

        /**
         * Both fields are required; for example a message parsed partially with only tag 8 present
         * returns false, and that result is cached as 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTimestamp()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order, then unknown fields; getSerializedSize is called
         * first so the size cache is filled before any bytes go out.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes the enum's wire number, not its ordinal; the two happen to match for this
                // enum.
                output.writeEnum(1, id_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, timestamp_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * For example id MODULE_NEW and timestamp 5 give 1 tag byte plus 1 varint byte for each
         * field, 4 bytes in total plus unknown fields; a negative timestamp takes 10 bytes as an
         * int32 varint.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, id_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, timestamp_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization is handed to the superclass's replacement object.
         */
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public moduleVersion.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The new builder carries a copy of each set field, so later builder changes do not alter
         * this message.
         */
        public moduleVersion.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The parent is notified of changes made through the returned builder;
         * RepeatedFieldBuilder uses this when the message is nested in a list.
         */
        protected moduleVersion.Builder newBuilderForType(
                BuilderParent parent) {
            moduleVersion.Builder builder = new moduleVersion.Builder(parent);
            return builder;
        }

        public moduleVersion getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Mutable counterpart of moduleVersion; setters record presence bits with the same layout
         * as the message, and buildPartial copies those bits across unchanged.
         */
        public static final class Builder
                extends GeneratedMessage.Builder<moduleVersion.Builder>
                implements moduleVersionOrBuilder {

            /**
             * Bit 0x1 marks that id was set and bit 0x2 marks that timestamp was set, the same as
             * in the message.
             */
            private int bitField0_;
            /**
             * Starts at the same default as initFields in the message, so a fresh builder and
             * defaultInstance agree.
             */
            private moduleVersion.moduleID id_ = moduleVersion.moduleID.MODULE_AD;
            private int timestamp_;

            public static final Descriptor
            getDescriptor() {
                return Version.internal_static_moduleVersion_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Version
                        .internal_static_moduleVersion_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                moduleVersion.class,
                                moduleVersion.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The body is empty whatever the flag, because this type has no nested message fields
             * needing field builders.
             */
            private void maybeForceBuilderInitialization() {
                if (moduleVersion.alwaysUseFieldBuilders) {
                }
            }

            private static moduleVersion.Builder create() {
                return new moduleVersion.Builder();
            }

            /**
             * Resets both values to their defaults and clears both bits; super.clear() drops the
             * unknown fields.
             */
            public moduleVersion.Builder clear() {
                super.clear();
                id_ = moduleVersion.moduleID.MODULE_AD;
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Goes through buildPartial, so cloning does not require the required fields to be
             * set.
             */
            public moduleVersion.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptor getDescriptorForType() {
                return moduleVersion.getDescriptor();
            }

            public moduleVersion getDefaultInstanceForType() {
                return moduleVersion.getDefaultInstance();
            }

            /**
             * Throws an uninitialized-message exception naming the missing fields when id or
             * timestamp has not been set.
             */
            public moduleVersion build() {
                moduleVersion result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether or not they were set, so unset fields carry their
             * defaults; only the copied bits decide what is present.
             */
            public moduleVersion buildPartial() {
                moduleVersion
                        result =
                        new moduleVersion(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the direct path; any other Message goes through the
             * library's reflective field-by-field merge.
             */
            public moduleVersion.Builder mergeFrom(Message other) {
                if (other instanceof moduleVersion) {
                    return mergeFrom((moduleVersion) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields set in other overwrite the builder's values, and unset ones leave them alone;
             * the default instance has nothing set, so it returns early.
             */
            public moduleVersion.Builder mergeFrom(moduleVersion other) {
                if (other == moduleVersion.getDefaultInstance()) return this;
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Unlike the message, the result is not cached, because the builder can change between
             * calls.
             */
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasTimestamp()) {
                    return false;
                }
                return true;
            }

            /**
             * Even when parsing fails, the fields read before the error are merged into this
             * builder before the exception is rethrown.
             */
            public moduleVersion.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                moduleVersion parsedMessage = null;
                try {
                    parsedMessage = moduleVersion.PARSER.parsePartialFrom(input, extensionRegistry);

                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (moduleVersion) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public moduleVersion.moduleID getId() {
                return id_;
            }

            /**
             * A null value is rejected here; onChanged tells any parent builder that this nested
             * value changed.
             */
            public moduleVersion.Builder setId(moduleVersion.moduleID value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and restores MODULE_AD; hasId then returns false and build() fails.
             */
            public moduleVersion.Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = moduleVersion.moduleID.MODULE_AD;
                onChanged();
                return this;
            }

            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getTimestamp() {
                return timestamp_;
            }

            /**
             * Any int is accepted, including 0; the bit is still set, so the value is written and
             * hasTimestamp returns true.
             */
            public moduleVersion.Builder setTimestamp(int value) {
                bitField0_ |= 0x00000002;
                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0 and clears the bit, so the field is left out when written.
             */
            public moduleVersion.Builder clearTimestamp() {
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = 0;
                onChanged();
                return this;
            }
        }

        /**
         * Each constant carries its position in the enum descriptor (index) and its wire number
         * (value); here they are equal, but lookups by descriptor use index and the wire format
         * uses value.
         */
        public enum moduleID
                implements ProtocolMessageEnum {
            MODULE_AD(0, 0),
            MODULE_NEW(1, 1),;

            public static final int MODULE_AD_VALUE = 0;
            public static final int MODULE_NEW_VALUE = 1;
            /**
             * Cached copy of values(); valueOf(EnumValueDescriptor) indexes into it by descriptor
             * position.
             */
            private static final moduleID[] VALUES = values();
            /**
             * Number-to-constant lookup handed to the library; like valueOf(int) it returns null
             * for unrecognised numbers.
             */
            private static Internal.EnumLiteMap<moduleID>
                    internalValueMap =
                    new Internal.EnumLiteMap<moduleID>() {
                        public moduleID findValueByNumber(int number) {
                            return moduleID.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            public final int getNumber() {
                return value;
            }

            /**
             * Example: 0 gives MODULE_AD, 1 gives MODULE_NEW, and any other number gives null,
             * which the parser turns into an unknown field.
             */
            public static moduleID valueOf(int value) {
                switch (value) {
                    case 0:
                        return MODULE_AD;
                    case 1:
                        return MODULE_NEW;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<moduleID>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Looks the constant up by index in the enum descriptor, so it depends on the static
             * descriptor setup having run.
             */
            public final EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * This enum is the first enum type nested in moduleVersion's descriptor, hence get(0).
             */
            public static final EnumDescriptor
            getDescriptor() {
                return moduleVersion.getDescriptor().getEnumTypes().get(
                        0);

            }

            /**
             * Rejects descriptors from another enum; otherwise it maps by position, which matches
             * the constant order here.
             */
            public static moduleID valueOf(EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");

                }
                return VALUES[desc.getIndex()];

            }

            private moduleID(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

    /**
     * Read-only view shared by startVersion and its Builder; the OrBuilder accessors let a builder
     * return nested entries that are still being edited.
     */
    public interface startVersionOrBuilder
            extends MessageOrBuilder {

        public List<moduleVersion>
        getModulesList();

        public moduleVersion getModules(int index);

        public int getModulesCount();

        public List<? extends moduleVersionOrBuilder>
        getModulesOrBuilderList();

        public moduleVersionOrBuilder getModulesOrBuilder(
                int index);

        public boolean hasAppVersion();

        public String getAppVersion();

        public ByteString
        getAppVersionBytes();

        public boolean hasUserInfo();

        public PackGifts.userDeviceInfo getUserInfo();

        public PackGifts.userDeviceInfoOrBuilder getUserInfoOrBuilder();

        public boolean hasAppVersionAndroid();

        public String getAppVersionAndroid();

        public ByteString
        getAppVersionAndroidBytes();
    }

    /**
     * Immutable message holding an ordered list of module versions, a required version string, an
     * optional nested device-info message and an optional second version string.
     */
    public static final class startVersion extends
            GeneratedMessage
            implements startVersionOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Field number 1 with length-delimited wire type 2 gives tag (1 << 3) | 2 = 10.
         */
        public static final int MODULES_FIELD_NUMBER = 1;

        @java.lang.Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Version.internal_static_startVersion_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            startVersion.class, startVersion.Builder.class);
        }

        /**
         * Field number 2, tag 18, length-delimited.
         */
        public static final int APP_VERSION_FIELD_NUMBER = 2;
        public static Parser<startVersion> PARSER =
                new AbstractParser<startVersion>() {
                    public startVersion parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new startVersion(input, extensionRegistry);
                    }
                };
        /**
         * Field number 3, tag 26; its payload is a nested PackGifts.userDeviceInfo message.
         */
        public static final int USER_INFO_FIELD_NUMBER = 3;

        private static final startVersion defaultInstance;
        /**
         * Field number 4, tag 34, length-delimited.
         */
        public static final int APP_VERSION_ANDROID_FIELD_NUMBER = 4;

        static {
            defaultInstance = new startVersion(true);
            defaultInstance.initFields();
        }

        /**
         * Message bits: 0x1 appVersion, 0x2 userInfo, 0x4 appVersionAndroid; modules has no bit,
         * and an empty list stands for absent.
         */
        private int bitField0_;
        /**
         * Shared empty list, or an unmodifiable list once parsing or buildPartial completes.
         */
        private List<moduleVersion> modules_;
        /**
         * Holds either a String or a ByteString; the getters convert between the two lazily and
         * cache the result.
         */
        private Object appVersion_;
        private final UnknownFieldSet unknownFields;
        private PackGifts.userDeviceInfo userInfo_;
        private Object appVersionAndroid_;
        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private startVersion(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private startVersion(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private startVersion(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Records whether modules_ was replaced with a fresh ArrayList during this parse; the
            // list set by initFields is a shared empty one and cannot be added to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each occurrence appends one module, so the list keeps wire order; the
                        // first occurrence swaps in a mutable list.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                modules_ = new ArrayList<moduleVersion>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            modules_.add(input.readMessage(moduleVersion.PARSER, extensionRegistry));
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000001;
                            // The raw bytes are stored; UTF-8 decoding waits until getAppVersion
                            // is called.
                            appVersion_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            // A builder from the earlier value is made only when userInfo was
                            // already read once in this message.
                            PackGifts.userDeviceInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = userInfo_.toBuilder();
                            }
                            userInfo_ = input.readMessage(PackGifts.userDeviceInfo.PARSER, extensionRegistry);
                            // a repeated occurrence is merged into the earlier value
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(userInfo_);
                                userInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000004;
                            // Stored raw, like appVersion, and decoded on first string access.
                            appVersionAndroid_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The list is wrapped even on failure, so a partial message handed out through the
                // exception cannot have its list changed.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    modules_ = Collections.unmodifiableList(modules_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static startVersion getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return Version.internal_static_startVersion_descriptor;
        }

        public static startVersion parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static startVersion parseFrom(ByteString data,
                                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static startVersion parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static startVersion parseFrom(byte[] data,
                                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static startVersion parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static startVersion parseFrom(InputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static startVersion parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static startVersion parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static startVersion parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static startVersion parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static startVersion.Builder newBuilder() {
            return startVersion.Builder.create();
        }

        public static startVersion.Builder newBuilder(startVersion prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public Parser<startVersion> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the stored list directly; it is unmodifiable, or the shared empty list when no
         * modules were read.
         */
        public List<moduleVersion>
        getModulesList() {
            return modules_;
        }

        public List<? extends moduleVersionOrBuilder>
        getModulesOrBuilderList() {
            return modules_;
        }

        public int getModulesCount() {
            return modules_.size();
        }

        /**
         * Throws IndexOutOfBoundsException when index is negative or at least getModulesCount().
         */
        public moduleVersion getModules(int index) {
            return modules_.get(index);
        }

        public moduleVersionOrBuilder getModulesOrBuilder(
                int index) {
            return modules_.get(index);
        }

        public boolean hasAppVersion() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * The decoded String is cached only when the bytes are valid UTF-8; invalid bytes stay
         * raw, so getAppVersionBytes still returns them unchanged while this getter returns a
         * decoded copy.
         */
        public String getAppVersion() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    appVersion_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String to UTF-8 and caches the bytes in its place; the field can switch
         * form several times, but both forms hold the same text.
         */
        public ByteString
        getAppVersionBytes() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserInfo() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns PackGifts' default instance rather than null when the field is absent.
         */
        public PackGifts.userDeviceInfo getUserInfo() {
            return userInfo_;
        }

        public PackGifts.userDeviceInfoOrBuilder getUserInfoOrBuilder() {
            return userInfo_;
        }

        public boolean hasAppVersionAndroid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same caching as getAppVersion: the String is stored only when the bytes are valid UTF-8.
         */
        public String getAppVersionAndroid() {
            Object ref = appVersionAndroid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    appVersionAndroid_ = s;
                }
                return s;
            }
        }

        /**
         * Same conversion as getAppVersionBytes, applied to the second version string.
         */
        public ByteString getAppVersionAndroidBytes() {
            Object ref = appVersionAndroid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                appVersionAndroid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets defaults before parsing or for the default instance; userInfo_ is never null after
         * this.
         */
        private void initFields() {
            modules_ = Collections.emptyList();
            appVersion_ = "";
            userInfo_ = PackGifts.userDeviceInfo.getDefaultInstance();
            appVersionAndroid_ = "";
        }

        /**
         * appVersion must be present, every listed module must have both of its required fields,
         * and userInfo is checked only when present; appVersionAndroid is never checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasAppVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getModulesCount(); i++) {
                if (!getModules(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasUserInfo()) {
                if (!getUserInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Modules are written first, each as tag 10 followed by its length and body; the size
         * cache filled by getSerializedSize supplies those lengths.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            for (int i = 0; i < modules_.size(); i++) {
                output.writeMessage(1, modules_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Going through the bytes getter means a String value is encoded once and reused
                // by later writes.
                output.writeBytes(2, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(3, userInfo_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(4, getAppVersionAndroidBytes());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Example: one module with a 4-byte body costs 1 tag + 1 length + 4 = 6 bytes, and
         * appVersion "1.0" costs 1 + 1 + 3 = 5, giving 11 before unknown fields.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < modules_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, modules_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(3, userInfo_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getAppVersionAndroidBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public startVersion.Builder newBuilderForType() {
            return newBuilder();
        }

        public startVersion.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The returned builder reports changes to parent, which RepeatedFieldBuilder or
         * SingleFieldBuilder uses when this message is nested.
         */
        protected startVersion.Builder newBuilderForType(
                BuilderParent parent) {
            startVersion.Builder builder = new startVersion.Builder(parent);
            return builder;
        }

        public startVersion getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Builder for startVersion; its bit layout is shifted from the message's because bit 0x1
         * tracks list ownership, and buildPartial translates the bits.
         */
        public static final class Builder
                extends GeneratedMessage.Builder<startVersion.Builder>
                implements startVersionOrBuilder {

            /**
             * Bit 0x1: modules_ is a private ArrayList this builder may change; 0x2 appVersion,
             * 0x4 userInfo and 0x8 appVersionAndroid mark presence.
             */
            private int bitField0_;

            public static final Descriptor
            getDescriptor() {
                return Version.internal_static_startVersion_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Version
                        .internal_static_startVersion_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                startVersion.class,
                                startVersion.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag forces it, both nested field builders are created at once
             * instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (startVersion.alwaysUseFieldBuilders) {
                    getModulesFieldBuilder();
                    getUserInfoFieldBuilder();
                }
            }

            private static startVersion.Builder create() {
                return new startVersion.Builder();
            }

            /**
             * When a nested field builder exists, it is cleared in place instead of the raw field
             * being reset, so it stays consistent.
             */
            public startVersion.Builder clear() {
                super.clear();
                if (modulesBuilder_ == null) {
                    modules_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    modulesBuilder_.clear();
                }
                appVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                if (userInfoBuilder_ == null) {
                    userInfo_ = PackGifts.userDeviceInfo.getDefaultInstance();
                } else {
                    userInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                appVersionAndroid_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Goes through buildPartial, so a builder missing appVersion can still be cloned.
             */
            public startVersion.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptor getDescriptorForType() {
                return startVersion.getDescriptor();
            }

            public startVersion getDefaultInstanceForType() {
                return startVersion.getDefaultInstance();
            }

            /**
             * Throws when appVersion is unset or any module or a present userInfo is itself
             * missing required fields.
             */
            public startVersion build() {
                startVersion result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Translates builder bits to message bits: 0x2 becomes 0x1, 0x4 becomes 0x2 and 0x8
             * becomes 0x4; for example builder bits 0xE become message bits 0x7.
             */
            public startVersion buildPartial() {
                startVersion
                        result =
                        new startVersion(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (modulesBuilder_ == null) {
                    // The owned list is frozen and handed to the message, and the ownership bit is
                    // cleared, so the next builder edit copies the list instead of changing the
                    // message's list.
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        modules_ = Collections.unmodifiableList(modules_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.modules_ = modules_;
                } else {
                    // The field builder produces an immutable list of built entries.
                    result.modules_ = modulesBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (userInfoBuilder_ == null) {
                    result.userInfo_ = userInfo_;
                } else {
                    result.userInfo_ = userInfoBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.appVersionAndroid_ = appVersionAndroid_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public startVersion.Builder mergeFrom(Message other) {
                if (other instanceof startVersion) {
                    return mergeFrom((startVersion) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Modules from other are appended after existing ones; scalar fields set in other
             * overwrite; userInfo is merged field by field.
             */
            public startVersion.Builder mergeFrom(startVersion other) {
                if (other == startVersion.getDefaultInstance()) return this;
                if (modulesBuilder_ == null) {
                    if (!other.modules_.isEmpty()) {
                        // When this list is empty, other's immutable list is shared without
                        // copying; clearing the ownership bit makes the next edit copy it first.
                        if (modules_.isEmpty()) {
                            modules_ = other.modules_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureModulesIsMutable();
                            modules_.addAll(other.modules_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.modules_.isEmpty()) {
                        if (modulesBuilder_.isEmpty()) {
                            // An empty field builder is thrown away so other's list can be adopted
                            // directly; it is rebuilt straight away only when the library flag
                            // demands it.
                            modulesBuilder_.dispose();
                            modulesBuilder_ = null;
                            modules_ = other.modules_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            modulesBuilder_ =
                                    startVersion.alwaysUseFieldBuilders ?
                                            getModulesFieldBuilder() : null;
                        } else {
                            modulesBuilder_.addAllMessages(other.modules_);
                        }
                    }
                }
                if (other.hasAppVersion()) {
                    bitField0_ |= 0x00000002;
                    // The value is copied in whichever form other holds it, String or ByteString,
                    // with no conversion.
                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasUserInfo()) {
                    // Merging, not replacing: fields present in both keep other's value, and
                    // fields only in this builder's userInfo survive.
                    mergeUserInfo(other.getUserInfo());
                }
                if (other.hasAppVersionAndroid()) {
                    bitField0_ |= 0x00000008;
                    appVersionAndroid_ = other.appVersionAndroid_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Mirrors the message's check but is not cached, because the builder keeps changing.
             */
            public final boolean isInitialized() {
                if (!hasAppVersion()) {
                    return false;
                }
                for (int i = 0; i < getModulesCount(); i++) {
                    if (!getModules(i).isInitialized()) {
                        return false;
                    }
                }
                if (hasUserInfo()) {
                    if (!getUserInfo().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * On a parse error the partly read message is merged before rethrowing, so the builder
             * keeps everything read up to the failure.
             */
            public startVersion.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                startVersion parsedMessage = null;
                try {
                    parsedMessage = startVersion.PARSER.parsePartialFrom(input, extensionRegistry);

                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (startVersion) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The raw list used while no field builder exists; it starts as the shared empty list
             * and becomes null once modulesBuilder_ takes over.
             */
            private List<moduleVersion>
                    modules_ = Collections.emptyList();
            /**
             * Copy-on-write: the list is copied into a new ArrayList the first time it is changed
             * while it is still shared.
             */
            private void ensureModulesIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    modules_ = new ArrayList<moduleVersion>(modules_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until a nested-builder accessor is called; from then on it owns the entries and
             * every list method takes its branch.
             */
            private RepeatedFieldBuilder<
                    moduleVersion, moduleVersion.Builder, moduleVersionOrBuilder>
                    modulesBuilder_;

            /**
             * Callers get an unmodifiable view and must change entries through the builder's
             * methods.
             */
            public List<moduleVersion>
            getModulesList() {
                if (modulesBuilder_ == null) {
                    return Collections.unmodifiableList(modules_);
                } else {
                    return modulesBuilder_.getMessageList();
                }
            }

            public int getModulesCount() {
                if (modulesBuilder_ == null) {
                    return modules_.size();
                } else {
                    return modulesBuilder_.getCount();
                }
            }

            public moduleVersion getModules(int index) {
                if (modulesBuilder_ == null) {
                    return modules_.get(index);
                } else {
                    return modulesBuilder_.getMessage(index);
                }
            }

            /**
             * index must be below getModulesCount(); a null value is rejected before the list is
             * touched.
             */
            public startVersion.Builder setModules(
                    int index, moduleVersion value) {
                if (modulesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureModulesIsMutable();
                    modules_.set(index, value);
                    onChanged();
                } else {
                    modulesBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue is built at once, so later changes to it are not seen, and it throws
             * if that module lacks required fields.
             */
            public startVersion.Builder setModules(
                    int index, moduleVersion.Builder builderForValue) {
                if (modulesBuilder_ == null) {
                    ensureModulesIsMutable();
                    modules_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    modulesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; null is rejected in both modes, here or by the field builder.
             */
            public startVersion.Builder addModules(moduleVersion value) {
                if (modulesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureModulesIsMutable();
                    modules_.add(value);
                    onChanged();
                } else {
                    modulesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts before index, shifting later entries; index may equal the count, which
             * appends.
             */
            public startVersion.Builder addModules(
                    int index, moduleVersion value) {
                if (modulesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureModulesIsMutable();
                    modules_.add(index, value);
                    onChanged();
                } else {
                    modulesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public startVersion.Builder addModules(
                    moduleVersion.Builder builderForValue) {
                if (modulesBuilder_ == null) {
                    ensureModulesIsMutable();
                    modules_.add(builderForValue.build());
                    onChanged();
                } else {
                    modulesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public startVersion.Builder addModules(
                    int index, moduleVersion.Builder builderForValue) {
                if (modulesBuilder_ == null) {
                    ensureModulesIsMutable();
                    modules_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    modulesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends the values in iteration order, after making sure the list is owned by this
             * builder.
             */
            public startVersion.Builder addAllModules(
                    Iterable<? extends moduleVersion> values) {
                if (modulesBuilder_ == null) {
                    ensureModulesIsMutable();
                    super.addAll(values, modules_);
                    onChanged();
                } else {
                    modulesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Replaces the list with the shared empty one and drops ownership, so nothing is
             * copied until the next add.
             */
            public startVersion.Builder clearModules() {
                if (modulesBuilder_ == null) {
                    modules_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    modulesBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes one entry and shifts later entries down by one; an index out of range
             * throws.
             */
            public startVersion.Builder removeModules(int index) {
                if (modulesBuilder_ == null) {
                    ensureModulesIsMutable();
                    modules_.remove(index);
                    onChanged();
                } else {
                    modulesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches the builder to field-builder mode for good; the returned builder edits the
             * entry in place.
             */
            public moduleVersion.Builder getModulesBuilder(
                    int index) {
                return getModulesFieldBuilder().getBuilder(index);
            }

            public moduleVersionOrBuilder getModulesOrBuilder(
                    int index) {
                if (modulesBuilder_ == null) {
                    return modules_.get(index);
                } else {
                    return modulesBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends moduleVersionOrBuilder>
            getModulesOrBuilderList() {
                if (modulesBuilder_ != null) {
                    return modulesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(modules_);
                }
            }

            /**
             * Appends a default entry and returns its builder; that entry lacks id and timestamp,
             * so build() fails until both are set on it.
             */
            public moduleVersion.Builder addModulesBuilder() {
                return getModulesFieldBuilder().addBuilder(
                        moduleVersion.getDefaultInstance());
            }

            public moduleVersion.Builder addModulesBuilder(
                    int index) {
                return getModulesFieldBuilder().addBuilder(
                        index, moduleVersion.getDefaultInstance());
            }

            public List<moduleVersion.Builder>
            getModulesBuilderList() {
                return getModulesFieldBuilder().getBuilderList();
            }

            /**
             * Moves the current list into a new RepeatedFieldBuilder, passing the ownership bit so
             * it knows whether the list may be changed in place, then clears modules_.
             */
            private RepeatedFieldBuilder<
                    moduleVersion, moduleVersion.Builder, moduleVersionOrBuilder>
            getModulesFieldBuilder() {
                if (modulesBuilder_ == null) {
                    modulesBuilder_ = new RepeatedFieldBuilder<
                            moduleVersion, moduleVersion.Builder, moduleVersionOrBuilder>(
                            modules_, ((bitField0_ & 0x00000001) == 0x00000001), getParentForChildren(), isClean()
                    );
                    modules_ = null;
                }
                return modulesBuilder_;
            }

            /**
             * Holds a String or ByteString, like the message field.
             */
            private Object appVersion_ = "";

            public boolean hasAppVersion() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Unlike the message getter, this caches the decoded String even when the bytes are
             * not valid UTF-8.
             */
            public String getAppVersion() {
                Object ref = appVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    appVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAppVersionBytes() {
                Object ref = appVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the String as given; the UTF-8 bytes are computed only when written or
             * requested.
             */
            public startVersion.Builder setAppVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                appVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears presence and restores the default instance's value; hasAppVersion then
             * returns false and build() fails.
             */
            public startVersion.Builder clearAppVersion() {
                bitField0_ = (bitField0_ & ~0x00000002);
                appVersion_ = getDefaultInstance().getAppVersion();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking that they are valid UTF-8.
             */
            public startVersion.Builder setAppVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                appVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Never null while userInfoBuilder_ is null; becomes null once the field builder takes
             * over the value.
             */
            private PackGifts.userDeviceInfo userInfo_ = PackGifts.userDeviceInfo.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilderV3<
                    PackGifts.userDeviceInfo, PackGifts.userDeviceInfo.Builder, PackGifts.userDeviceInfoOrBuilder>
                    userInfoBuilder_;

            public boolean hasUserInfo() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public PackGifts.userDeviceInfo getUserInfo() {
                if (userInfoBuilder_ == null) {
                    return userInfo_;
                } else {
                    return userInfoBuilder_.getMessage();
                }
            }

            /**
             * Replaces any earlier value completely and marks the field present in either mode.
             */
            public startVersion.Builder setUserInfo(PackGifts.userDeviceInfo value) {
                if (userInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userInfo_ = value;
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * builderForValue is built immediately, so later edits to it do not reach this
             * builder.
             */
            public startVersion.Builder setUserInfo(
                    PackGifts.userDeviceInfo.Builder builderForValue) {
                if (userInfoBuilder_ == null) {
                    userInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * When a non-default value is already present, the two are merged, with fields set in
             * value winning; otherwise value is stored as is.
             */
            public startVersion.Builder mergeUserInfo(PackGifts.userDeviceInfo value) {
                if (userInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            userInfo_ != PackGifts.userDeviceInfo.getDefaultInstance()) {
                        userInfo_ =
                                PackGifts.userDeviceInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
                    } else {
                        userInfo_ = value;
                    }
                    onChanged();
                } else {
                    userInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Restores the default instance and clears presence, so userInfo is left out of the
             * built message.
             */
            public startVersion.Builder clearUserInfo() {
                if (userInfoBuilder_ == null) {
                    userInfo_ = PackGifts.userDeviceInfo.getDefaultInstance();
                    onChanged();
                } else {
                    userInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Marks the field present even if nothing is set on the returned builder, so an empty
             * userInfo is still written.
             */
            public PackGifts.userDeviceInfo.Builder getUserInfoBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getUserInfoFieldBuilder().getBuilder();
            }

            /**
             * Returns the live builder view while one exists, else the stored message.
             */
            public PackGifts.userDeviceInfoOrBuilder getUserInfoOrBuilder() {
                if (userInfoBuilder_ != null) {
                    return userInfoBuilder_.getMessageOrBuilder();
                } else {
                    return userInfo_;
                }
            }

            /**
             * Creates the single-field builder on first use from the current value and then clears
             * userInfo_, so every accessor must go through the builder afterwards.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    PackGifts.userDeviceInfo, PackGifts.userDeviceInfo.Builder, PackGifts.userDeviceInfoOrBuilder>
            getUserInfoFieldBuilder() {
                if (userInfoBuilder_ == null) {
                    userInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            PackGifts.userDeviceInfo, PackGifts.userDeviceInfo.Builder, PackGifts.userDeviceInfoOrBuilder>(
                            userInfo_, getParentForChildren(), isClean()
                    );
                    userInfo_ = null;
                }
                return userInfoBuilder_;
            }

            /**
             * Holds a String or ByteString; bit 0x8 marks presence.
             */
            private Object appVersionAndroid_ = "";

            public boolean hasAppVersionAndroid() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Decodes and always caches the String, as getAppVersion does.
             */
            public String getAppVersionAndroid() {
                Object ref = appVersionAndroid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    appVersionAndroid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a cached String to UTF-8 and keeps the bytes for reuse.
             */
            public ByteString getAppVersionAndroidBytes() {
                Object ref = appVersionAndroid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    appVersionAndroid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the String as given; null is rejected.
             */
            public startVersion.Builder setAppVersionAndroid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                appVersionAndroid_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears presence and restores the default instance's value.
             */
            public startVersion.Builder clearAppVersionAndroid() {
                bitField0_ = (bitField0_ & ~0x00000008);
                appVersionAndroid_ = getDefaultInstance().getAppVersionAndroid();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without any UTF-8 check.
             */
            public startVersion.Builder setAppVersionAndroidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                appVersionAndroid_ = value;
                onChanged();
                return this;
            }
        }
    }

    // ==================== 文件描述信息 ==============================
    private static Descriptor internal_static_moduleVersion_descriptor;
    /**
     * Descriptor and accessor tables for both message types; they are null until the static block
     * below runs the assigner.
     */
    private static
    FieldAccessorTable internal_static_moduleVersion_fieldAccessorTable;
    private static Descriptor internal_static_startVersion_descriptor;
    private static
    FieldAccessorTable internal_static_startVersion_fieldAccessorTable;

    /**
     * Returns the file descriptor that the assigner stores once the static block has built it.
     */
    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static FileDescriptor descriptor;

    static {
        // serialized descriptor of version.proto
        String[] descriptorData = {
                "\n\rversion.proto\032\017packGifts.proto\"r\n\rmod"
                        + "uleVersion\022#\n\002id\030\001 \002(\0162\027.moduleVersion.m"
                        + "oduleID\022\021\n\ttimestamp\030\002 \002(\005\")\n\010moduleID\022\r"
                        + "\n\tMODULE_AD\020\000\022\016\n\nMODULE_NEW\020\001\"\205\001\n\014startVe"
                        + "rsion\022\037\n\007modules\030\001 \003(\0132\016.moduleVersion\022\023\n"
                        + "\013app_version\030\002 \002(\t\022\"\n\tuser_info\030\003 \001(\0132\017.u"
                        + "serDeviceInfo\022\033\n\023app_version_android\030\004 \001"
                        + "(\tB$\n\031iwan.tencent.com.protocolB\007Version"
        };
        // The library calls this once, after building the file descriptor; message types are
        // indexed in declaration order, so 0 is moduleVersion and 1 is startVersion.
        InternalDescriptorAssigner assigner =
                new InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            FileDescriptor root) {
                        descriptor = root;
                        internal_static_moduleVersion_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // These names must match the Get/Set/Has method names, since the accessor
                        // table finds those methods by reflection; the order follows the field
                        // order.
                        internal_static_moduleVersion_fieldAccessorTable =
                                new
                                        FieldAccessorTable(
                                        internal_static_moduleVersion_descriptor,
                                        new String[]{"Id", "Timestamp",});
                        internal_static_startVersion_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_startVersion_fieldAccessorTable =
                                new
                                        FieldAccessorTable(
                                        internal_static_startVersion_descriptor,
                                        new String[]{"Modules", "AppVersion", "UserInfo", "AppVersionAndroid",});
                        // Returns null because there are no extensions to register.
                        return null;
                    }
                };
        // The PackGifts file descriptor is passed as a dependency, because startVersion's
        // user_info field refers to a type declared there.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new FileDescriptor[]{
                        PackGifts.getDescriptor(),
                }, assigner);
    }
}
