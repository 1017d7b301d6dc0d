/*
 * Defines two protocol-buffer message types with their builders: an ad record holding a required
 * URL string, an optional game URL string and three optional 32-bit integers, and a list message
 * holding repeated ad records. Bytes are turned into messages by each type's PARSER, which runs a
 * private constructor that reads tags until end of input and records each field it sees in a
 * presence bit mask. writeTo and getSerializedSize emit only fields whose presence bit is set,
 * followed by any unrecognized fields kept from parsing. Builders hold mutable copies of the same
 * fields and bits and copy them into a new immutable message on build, which rejects an ad record
 * lacking its URL. A static block at the end builds the file descriptor that both types'
 * getDescriptor and field accessor tables read.
 */
package iwan.tencent.com.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that is never instantiated; it only groups the two message types and the descriptor
 * state they share.
 */
public final class AdsInfo {
  private AdsInfo() {}
  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both the immutable message and its Builder, so code can read
   * fields from either. Each has method reports whether the field was set; each get method returns
   * the value, or the default ("" or 0) when the field is unset.
   */
  public interface adInfoOrBuilder
      extends MessageOrBuilder {

    // required string ad_url = 1;
    /**
     * <code>required string ad_url = 1;</code>
     */
    boolean hasAdUrl();
    /**
     * <code>required string ad_url = 1;</code>
     */
    String getAdUrl();
    /**
     * <code>required string ad_url = 1;</code>
     */
    ByteString
        getAdUrlBytes();

    // optional string ad_game_url = 2;
    /**
     * <code>optional string ad_game_url = 2;</code>
     */
    boolean hasAdGameUrl();
    /**
     * <code>optional string ad_game_url = 2;</code>
     */
    String getAdGameUrl();
    /**
     * <code>optional string ad_game_url = 2;</code>
     */
    ByteString
        getAdGameUrlBytes();

    // optional int32 gift_id = 3;
    /**
     * <code>optional int32 gift_id = 3;</code>
     */
    boolean hasGiftId();
    /**
     * <code>optional int32 gift_id = 3;</code>
     */
    int getGiftId();

    // optional int32 game_id = 4;
    /**
     * <code>optional int32 game_id = 4;</code>
     */
    boolean hasGameId();
    /**
     * <code>optional int32 game_id = 4;</code>
     */
    int getGameId();

    // optional int32 game_id_to_gift = 5;
    /**
     * <code>optional int32 game_id_to_gift = 5;</code>
     */
    boolean hasGameIdToGift();
    /**
     * <code>optional int32 game_id_to_gift = 5;</code>
     */
    int getGameIdToGift();
  }
  /**
   * Protobuf type {@code adInfo}
   */
  public static final class adInfo extends
      GeneratedMessage
      implements adInfoOrBuilder {
    // Use adInfo.newBuilder() to construct.
    private adInfo(GeneratedMessage.Builder<?> builder) {
      // Builds the message from a builder's state; the builder's unknown fields are taken over so
      // that fields outside the schema survive a rebuild.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to create the default instance. It skips parsing and uses an
     * empty unknown field set; the field values are set afterwards by initFields.
     */
    private adInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared all-defaults instance, assigned once in the static block. Builder.mergeFrom compares
     * against it by identity to skip a merge that would change nothing.
     */
    private static final adInfo defaultInstance;
    public static adInfo getDefaultInstance() {
      return defaultInstance;
    }

    public adInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read from the wire whose tags this type does not recognize; writeTo and
     * getSerializedSize include them, so a parse-then-write round trip keeps them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor. It starts from defaults and loops over tags, storing each known field
     * and setting its presence bit. A field that appears more than once is overwritten, so its
     * last occurrence wins.
     */
    private adInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first, so fields missing from the input read as "" or 0 rather than null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop. A tag is the field number
          // shifted left by three, plus the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField keeps an unrecognized field in unknownFields; it returns false
              // on an end-group tag, which also stops the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2: field 1 (ad_url) with the length-delimited wire type. The raw
            // bytes are stored, and getAdUrl converts them to a String only when asked.
            case 10: {
              bitField0_ |= 0x00000001;
              adUrl_ = input.readBytes();
              break;
            }
            // 18 = (2 << 3) | 2: ad_game_url, also stored as raw bytes until first read.
            case 18: {
              bitField0_ |= 0x00000002;
              adGameUrl_ = input.readBytes();
              break;
            }
            // 24 = (3 << 3) | 0: gift_id as a varint.
            case 24: {
              bitField0_ |= 0x00000004;
              giftId_ = input.readInt32();
              break;
            }
            // 32 = (4 << 3) | 0: game_id as a varint.
            case 32: {
              bitField0_ |= 0x00000008;
              gameId_ = input.readInt32();
              break;
            }
            // 40 = (5 << 3) | 0: game_id_to_gift as a varint.
            case 40: {
              bitField0_ |= 0x00000010;
              gameIdToGift_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so Builder.mergeFrom can still
        // merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so callers deal with one exception type, again with the
        // partial message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure, so even a message attached to an exception has a
        // non-null unknown field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads a static field of the outer class that is assigned by the outer class's static block.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AdsInfo.internal_static_adInfo_descriptor;
    }

    /**
     * The base class uses this table for reflective field access. ensureFieldAccessorsInitialized
     * binds the accessor names listed in the static block to this class's and its Builder's
     * methods the first time it is called.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AdsInfo.internal_static_adInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              adInfo.class, Builder.class);
    }

    /**
     * Every static parseFrom overload delegates here. parsePartialFrom itself does not check the
     * required field; the AbstractParser parseFrom variants do that after it returns and throw if
     * ad_url is missing.
     */
    public static Parser<adInfo> PARSER =
        new AbstractParser<adInfo>() {
      public adInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new adInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<adInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask: 0x1 ad_url, 0x2 ad_game_url, 0x4 gift_id, 0x8 game_id, 0x10 game_id_to_gift.
     * The parser sets these bits and buildPartial copies them; a field whose bit is clear holds
     * its default.
     */
    private int bitField0_;
    // required string ad_url = 1;
    public static final int AD_URL_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The two getters below convert between the forms and
     * cache the converted form here.
     */
    private Object adUrl_;
    /**
     * <code>required string ad_url = 1;</code>
     */
    public boolean hasAdUrl() {
      // True only when the field came from parsed input or was set on a builder; an explicitly set
      // empty string still counts as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string ad_url = 1;</code>
     */
    public String getAdUrl() {
      // Decodes lazily. When the bytes are valid UTF-8, the decoded String replaces them so later
      // calls skip decoding. Invalid bytes are decoded again on each call and kept as bytes, so
      // writeTo writes back exactly what was read.
      Object ref = adUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string ad_url = 1;</code>
     */
    public ByteString
        getAdUrlBytes() {
      // Encodes the String to UTF-8 and caches the result. getSerializedSize and writeTo both call
      // this, so the encoding is done once per message.
      Object ref = adUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        adUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string ad_game_url = 2;
    public static final int AD_GAME_URL_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString caching as adUrl_, for field 2.
     */
    private Object adGameUrl_;
    /**
     * <code>optional string ad_game_url = 2;</code>
     */
    public boolean hasAdGameUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string ad_game_url = 2;</code>
     */
    public String getAdGameUrl() {
      // Same lazy decoding as getAdUrl: the decoded text is cached only when the bytes are valid
      // UTF-8.
      Object ref = adGameUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adGameUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ad_game_url = 2;</code>
     */
    public ByteString
        getAdGameUrlBytes() {
      // Same encode-and-cache step as getAdUrlBytes.
      Object ref = adGameUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        adGameUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 gift_id = 3;
    public static final int GIFT_ID_FIELD_NUMBER = 3;
    /**
     * Holds 0 when unset, so only hasGiftId can tell an explicit 0 from an absent field; the same
     * holds for the other two int fields.
     */
    private int giftId_;
    /**
     * <code>optional int32 gift_id = 3;</code>
     */
    public boolean hasGiftId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 gift_id = 3;</code>
     */
    public int getGiftId() {
      return giftId_;
    }

    // optional int32 game_id = 4;
    public static final int GAME_ID_FIELD_NUMBER = 4;
    private int gameId_;
    /**
     * <code>optional int32 game_id = 4;</code>
     */
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 game_id = 4;</code>
     */
    public int getGameId() {
      return gameId_;
    }

    // optional int32 game_id_to_gift = 5;
    public static final int GAME_ID_TO_GIFT_FIELD_NUMBER = 5;
    private int gameIdToGift_;
    /**
     * <code>optional int32 game_id_to_gift = 5;</code>
     */
    public boolean hasGameIdToGift() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 game_id_to_gift = 5;</code>
     */
    public int getGameIdToGift() {
      return gameIdToGift_;
    }

    /**
     * Default value for every field. Called before parsing and by the static block; the presence
     * bits stay 0, so every field reads as absent.
     */
    private void initFields() {
      adUrl_ = "";
      adGameUrl_ = "";
      giftId_ = 0;
      gameId_ = 0;
      gameIdToGift_ = 0;
    }
    /**
     * Tri-state cache: -1 not yet computed, 0 false, 1 true. Caching works because a built
     * message's fields do not change afterwards.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // ad_url is the only required field; optional fields are not checked. Without it, build()
      // throws and AbstractParser.parseFrom rejects the input.
      if (!hasAdUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The returned value is discarded; the call fills memoizedSerializedSize before any bytes
      // are written.
      getSerializedSize();
      // Fields are written in field-number order and only when their presence bit is set, so an
      // unset int field is left out rather than written as 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getAdUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAdGameUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, giftId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, gameId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, gameIdToGift_);
      }
      // Unrecognized fields kept from parsing are appended after the known ones.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; 0 is a valid cached size for a message with nothing set.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds the tag, length and payload size of each present field. Example: ad_url "ab" alone
     * takes 1 tag byte + 1 length byte + 2 data bytes = 4; adding gift_id 5 adds 1 tag byte + 1
     * varint byte, giving 6. A negative int32 is sign-extended and takes 10 varint bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getAdUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getAdGameUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, giftId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, gameId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, gameIdToGift_);
      }
      // Unrecognized fields count toward the size because writeTo emits them too.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Only delegates to the base class, which supplies the object written by Java serialization.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All parse overloads delegate to PARSER, and those without a registry use an empty one. The
     * stream forms read to end of input. parseDelimitedFrom first reads a varint length and
     * consumes only that many bytes, so several messages can follow one another in a single
     * stream.
     */
    public static adInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static adInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static adInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static adInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static adInfo parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static adInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static adInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static adInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static adInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static adInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder has no presence bits set, so build() fails until setAdUrl or setAdUrlBytes is
     * called.
     */
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Copies only the fields that are set in the prototype; fields unset there stay unset in the
     * builder.
     */
    public static Builder newBuilder(adInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Used when this message sits inside a parent builder; the parent then receives this builder's
     * change notifications.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adInfo}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements adInfoOrBuilder {
      /**
       * The Builder keeps its own mutable copy of every field and its own presence mask;
       * buildPartial copies them into a fresh message, so the builder stays usable afterwards.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AdsInfo.internal_static_adInfo_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AdsInfo.internal_static_adInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                adInfo.class, Builder.class);
      }

      /**
       * Private; callers obtain builders through newBuilder or toBuilder.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (adInfo.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Puts every field back to its default and clears every presence bit; super.clear() resets
       * the state held by the base builder, including unknown fields.
       */
      public Builder clear() {
        super.clear();
        adUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        adGameUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        giftId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        gameId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        gameIdToGift_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Goes through buildPartial, so a builder still missing ad_url can be cloned. The copied
       * values are Strings, ByteStrings and ints, none of which can be changed in place.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return AdsInfo.internal_static_adInfo_descriptor;
      }

      public adInfo getDefaultInstanceForType() {
        return adInfo.getDefaultInstance();
      }

      /**
       * Throws an uninitialized-message exception when ad_url is absent; buildPartial returns the
       * message without that check.
       */
      public adInfo build() {
        adInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value but carries over only the presence bits that are set. Example:
       * from_bitField0_ 0x5 (ad_url and gift_id) gives to_bitField0_ 0x5, so the other three
       * fields read as absent even though their values were copied.
       */
      public adInfo buildPartial() {
        adInfo result = new adInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.adUrl_ = adUrl_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.adGameUrl_ = adGameUrl_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.giftId_ = giftId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.gameId_ = gameId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.gameIdToGift_ = gameIdToGift_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Takes the typed path for an adInfo; other Message types are merged field by field by the
       * superclass through the descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof adInfo) {
          return mergeFrom((adInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge rule: each field set in other overwrites this builder's value, and fields unset in
       * other are left alone. String fields are copied in whatever form other holds them, so no
       * decoding or encoding happens here.
       */
      public Builder mergeFrom(adInfo other) {
        if (other == adInfo.getDefaultInstance()) return this;
        if (other.hasAdUrl()) {
          bitField0_ |= 0x00000001;
          adUrl_ = other.adUrl_;
          onChanged();
        }
        if (other.hasAdGameUrl()) {
          bitField0_ |= 0x00000002;
          adGameUrl_ = other.adGameUrl_;
          onChanged();
        }
        if (other.hasGiftId()) {
          setGiftId(other.getGiftId());
        }
        if (other.hasGameId()) {
          setGameId(other.getGameId());
        }
        if (other.hasGameIdToGift()) {
          setGameIdToGift(other.getGameIdToGift());
        }
        // The unknown fields of other are combined with this builder's own rather than replacing
        // them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same rule as the message's isInitialized, but computed on every call because a builder
       * keeps changing.
       */
      public final boolean isInitialized() {
        if (!hasAdUrl()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses one message from input and merges it into this builder. If parsing fails, the
       * finally block still merges the fields read before the error and then the exception
       * propagates, so the builder can be left partly updated.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        adInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message that the parsing constructor attached to the exception.
          parsedMessage = (adInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder's own presence mask, with the same bit layout as the message's bitField0_.
       */
      private int bitField0_;

      // required string ad_url = 1;
      private Object adUrl_ = "";
      /**
       * <code>required string ad_url = 1;</code>
       */
      public boolean hasAdUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string ad_url = 1;</code>
       */
      public String getAdUrl() {
        // Unlike the message getter, this always replaces the stored bytes with the decoded text,
        // even when they are not valid UTF-8; later writes then encode that text rather than the
        // original bytes.
        Object ref = adUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          adUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string ad_url = 1;</code>
       */
      public ByteString
          getAdUrlBytes() {
        Object ref = adUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          adUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string ad_url = 1;</code>
       */
      public Builder setAdUrl(
          String value) {
        // Null is rejected, so the field never holds null, which both getters would fail on.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        adUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string ad_url = 1;</code>
       */
      public Builder clearAdUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default-instance value and clears the presence bit, so hasAdUrl() turns
        // false and build() will throw again.
        adUrl_ = getDefaultInstance().getAdUrl();
        onChanged();
        return this;
      }
      /**
       * <code>required string ad_url = 1;</code>
       */
      public Builder setAdUrlBytes(
          ByteString value) {
        // The bytes are stored as given, with no UTF-8 check; getAdUrl decodes them later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        adUrl_ = value;
        onChanged();
        return this;
      }

      // optional string ad_game_url = 2;
      private Object adGameUrl_ = "";
      /**
       * <code>optional string ad_game_url = 2;</code>
       */
      public boolean hasAdGameUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string ad_game_url = 2;</code>
       */
      public String getAdGameUrl() {
        // Always caches the decoded text, as in getAdUrl of this builder.
        Object ref = adGameUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          adGameUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string ad_game_url = 2;</code>
       */
      public ByteString
          getAdGameUrlBytes() {
        Object ref = adGameUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          adGameUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string ad_game_url = 2;</code>
       */
      public Builder setAdGameUrl(
          String value) {
        // Same null rejection as setAdUrl, keeping the field non-null.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        adGameUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string ad_game_url = 2;</code>
       */
      public Builder clearAdGameUrl() {
        // Clears presence and restores the default, leaving ad_game_url absent from the output.
        bitField0_ = (bitField0_ & ~0x00000002);
        adGameUrl_ = getDefaultInstance().getAdGameUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ad_game_url = 2;</code>
       */
      public Builder setAdGameUrlBytes(
          ByteString value) {
        // Stored without a UTF-8 check, as in setAdUrlBytes.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        adGameUrl_ = value;
        onChanged();
        return this;
      }

      // optional int32 gift_id = 3;
      private int giftId_ ;
      /**
       * <code>optional int32 gift_id = 3;</code>
       */
      public boolean hasGiftId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 gift_id = 3;</code>
       */
      public int getGiftId() {
        return giftId_;
      }
      /**
       * <code>optional int32 gift_id = 3;</code>
       */
      public Builder setGiftId(int value) {
        // Any int is accepted, including 0 and negative values; setting 0 still marks the field
        // present, so it is written to the wire.
        bitField0_ |= 0x00000004;
        giftId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 gift_id = 3;</code>
       */
      public Builder clearGiftId() {
        // Clearing the bit is what drops the field from the output; resetting the value to 0 only
        // makes getGiftId match the default.
        bitField0_ = (bitField0_ & ~0x00000004);
        giftId_ = 0;
        onChanged();
        return this;
      }

      // optional int32 game_id = 4;
      private int gameId_ ;
      /**
       * <code>optional int32 game_id = 4;</code>
       */
      public boolean hasGameId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 game_id = 4;</code>
       */
      public int getGameId() {
        return gameId_;
      }
      /**
       * <code>optional int32 game_id = 4;</code>
       */
      public Builder setGameId(int value) {
        // Marks game_id present for any value, as setGiftId does for gift_id.
        bitField0_ |= 0x00000008;
        gameId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 game_id = 4;</code>
       */
      public Builder clearGameId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        gameId_ = 0;
        onChanged();
        return this;
      }

      // optional int32 game_id_to_gift = 5;
      private int gameIdToGift_ ;
      /**
       * <code>optional int32 game_id_to_gift = 5;</code>
       */
      public boolean hasGameIdToGift() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 game_id_to_gift = 5;</code>
       */
      public int getGameIdToGift() {
        return gameIdToGift_;
      }
      /**
       * <code>optional int32 game_id_to_gift = 5;</code>
       */
      public Builder setGameIdToGift(int value) {
        // Marks game_id_to_gift present for any value, as setGiftId does for gift_id.
        bitField0_ |= 0x00000010;
        gameIdToGift_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 game_id_to_gift = 5;</code>
       */
      public Builder clearGameIdToGift() {
        bitField0_ = (bitField0_ & ~0x00000010);
        gameIdToGift_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      // Runs once when the class is initialized. The noInit constructor leaves the fields null, so
      // initFields must follow to give the default instance its "" and 0 values.
      defaultInstance = new adInfo(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the repeated record list, shared by the list message and its builder.
   * Index-taking methods expect 0 <= index < getAdArrayCount().
   */
  public interface adInfoArrayOrBuilder
      extends MessageOrBuilder {

    // repeated .adInfo ad_array = 1;
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    List<adInfo> 
        getAdArrayList();
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    adInfo getAdArray(int index);
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    int getAdArrayCount();
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    List<? extends adInfoOrBuilder> 
        getAdArrayOrBuilderList();
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    adInfoOrBuilder getAdArrayOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code adInfoArray}
   */
  public static final class adInfoArray extends
      GeneratedMessage
      implements adInfoArrayOrBuilder {
    // Use adInfoArray.newBuilder() to construct.
    private adInfoArray(GeneratedMessage.Builder<?> builder) {
      // Takes over the builder's unknown fields, as in adInfo.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private adInfoArray(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final adInfoArray defaultInstance;
    public static adInfoArray getDefaultInstance() {
      return defaultInstance;
    }

    public adInfoArray getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor for the list. Each tag 10 (field 1, length-delimited) holds one embedded
     * record, which is appended in input order. The ArrayList is created only for the first
     * element and tracked by mutable_bitField0_; with no elements, adArray_ stays the shared empty
     * list from initFields.
     */
    private adInfoArray(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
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
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                adArray_ = new ArrayList<adInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads a length prefix and parses that many bytes as a record through
              // parsePartialFrom, so a nested record missing ad_url is accepted here and only
              // caught later by isInitialized.
              adArray_.add(input.readMessage(adInfo.PARSER, extensionRegistry));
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
        // Wraps the filled list read-only, also when parsing failed, so the unfinished message
        // attached to an exception cannot be altered through getAdArrayList.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          adArray_ = Collections.unmodifiableList(adArray_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AdsInfo.internal_static_adInfoArray_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AdsInfo.internal_static_adInfoArray_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              adInfoArray.class, Builder.class);
    }

    public static Parser<adInfoArray> PARSER =
        new AbstractParser<adInfoArray>() {
      public adInfoArray parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new adInfoArray(input, extensionRegistry);
      }
    };

    @Override
    public Parser<adInfoArray> getParserForType() {
      return PARSER;
    }

    // repeated .adInfo ad_array = 1;
    public static final int AD_ARRAY_FIELD_NUMBER = 1;
    /**
     * Never null: the shared empty list by default, otherwise the list set by parsing or by
     * buildPartial.
     */
    private List<adInfo> adArray_;
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    public List<adInfo> getAdArrayList() {
      // Returns the stored list itself, without copying.
      return adArray_;
    }
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    public List<? extends adInfoOrBuilder> 
        getAdArrayOrBuilderList() {
      return adArray_;
    }
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    public int getAdArrayCount() {
      return adArray_.size();
    }
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    public adInfo getAdArray(int index) {
      return adArray_.get(index);
    }
    /**
     * <code>repeated .adInfo ad_array = 1;</code>
     */
    public adInfoOrBuilder getAdArrayOrBuilder(
        int index) {
      return adArray_.get(index);
    }

    private void initFields() {
      // Default empty list, shared by every message that has no elements.
      adArray_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Valid only when every nested record is valid, i.e. has ad_url; an empty list is valid.
      // Example: with three records and the second lacking ad_url, the loop stops at i = 1 and
      // caches 0.
      for (int i = 0; i < getAdArrayCount(); i++) {
        if (!getAdArray(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the sizes, including each nested record's, before writing;
      // writeMessage needs those sizes for the length prefixes.
      getSerializedSize();
      // Each element becomes its own field-1 entry, in list order: tag, length, then the record's
      // bytes.
      for (int i = 0; i < adArray_.size(); i++) {
        output.writeMessage(1, adArray_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: a nested record of 4 bytes costs 1 tag byte + 1 length byte + 4 = 6, and two such
      // records cost 12.
      for (int i = 0; i < adArray_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, adArray_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Same family of parse overloads as adInfo, all delegating to PARSER.
     */
    public static adInfoArray parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static adInfoArray parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static adInfoArray parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static adInfoArray parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static adInfoArray parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static adInfoArray parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static adInfoArray parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static adInfoArray parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static adInfoArray parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static adInfoArray parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Copies the prototype's elements into a new builder through mergeFrom.
     */
    public static Builder newBuilder(adInfoArray prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adInfoArray}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements adInfoArrayOrBuilder {
      /**
       * The list builder keeps its elements in one of two places: a plain list in adArray_, or a
       * RepeatedFieldBuilder once element builders are requested. Only one is in use at a time,
       * and each method below branches on whether adArrayBuilder_ is null.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AdsInfo.internal_static_adInfoArray_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AdsInfo.internal_static_adInfoArray_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                adInfoArray.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the base class's alwaysUseFieldBuilders flag is set, the builder switches to
       * field-builder mode as soon as it is created.
       */
      private void maybeForceBuilderInitialization() {
        if (adInfoArray.alwaysUseFieldBuilders) {
          getAdArrayFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * In list mode this drops the elements and the owned bit; in field-builder mode it empties
       * the field builder, which stays in use.
       */
      public Builder clear() {
        super.clear();
        if (adArrayBuilder_ == null) {
          adArray_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          adArrayBuilder_.clear();
        }
        return this;
      }

      /**
       * Clones through buildPartial, so records missing ad_url are carried over without a check.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return AdsInfo.internal_static_adInfoArray_descriptor;
      }

      public adInfoArray getDefaultInstanceForType() {
        return adInfoArray.getDefaultInstance();
      }

      /**
       * Throws when any element lacks ad_url.
       */
      public adInfoArray build() {
        adInfoArray result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * In list mode the list is wrapped read-only and the owned bit cleared, so a later add makes
       * ensureAdArrayIsMutable copy it instead of changing the list the new message holds. In
       * field-builder mode RepeatedFieldBuilder.build supplies the list.
       */
      public adInfoArray buildPartial() {
        adInfoArray result = new adInfoArray(this);
        int from_bitField0_ = bitField0_;
        if (adArrayBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            adArray_ = Collections.unmodifiableList(adArray_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.adArray_ = adArray_;
        } else {
          result.adArray_ = adArrayBuilder_.build();
        }
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof adInfoArray) {
          return mergeFrom((adInfoArray)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's elements after this builder's own rather than replacing them; example: [a]
       * merged with [b, c] gives [a, b, c]. When this builder's list is empty it adopts other's
       * list directly and clears the owned bit, so copying waits until the next change.
       */
      public Builder mergeFrom(adInfoArray other) {
        if (other == adInfoArray.getDefaultInstance()) return this;
        if (adArrayBuilder_ == null) {
          if (!other.adArray_.isEmpty()) {
            if (adArray_.isEmpty()) {
              adArray_ = other.adArray_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureAdArrayIsMutable();
              adArray_.addAll(other.adArray_);
            }
            onChanged();
          }
        } else {
          if (!other.adArray_.isEmpty()) {
            if (adArrayBuilder_.isEmpty()) {
              // In field-builder mode with no elements, the field builder is discarded and other's
              // list adopted directly; a new field builder is created only when the base flag
              // forces it.
              adArrayBuilder_.dispose();
              adArrayBuilder_ = null;
              adArray_ = other.adArray_;
              bitField0_ = (bitField0_ & ~0x00000001);
              adArrayBuilder_ = 
                adInfoArray.alwaysUseFieldBuilders ?
                   getAdArrayFieldBuilder() : null;
            } else {
              adArrayBuilder_.addAllMessages(other.adArray_);
            }
          }
        }
        // Unknown fields are combined as in adInfo.Builder.mergeFrom.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Walks every element on each call, with no cache, because the builder can change between
       * calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getAdArrayCount(); i++) {
          if (!getAdArray(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Same partial-merge-then-rethrow behaviour as adInfo.Builder.mergeFrom.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        adInfoArray parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (adInfoArray) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 is set only while adArray_ is a private ArrayList that this builder may change in
       * place.
       */
      private int bitField0_;

      // repeated .adInfo ad_array = 1;
      private List<adInfo> adArray_ = Collections.emptyList();
      /**
       * Copy-on-write step run before any in-place change: a shared or read-only list is copied
       * into a new ArrayList and marked as owned. Further calls do nothing until buildPartial,
       * clear or a merge clears the bit again.
       */
      private void ensureAdArrayIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          adArray_ = new ArrayList<adInfo>(adArray_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until getAdArrayFieldBuilder is first called; from then on it holds the elements and
       * adArray_ is null.
       */
      private RepeatedFieldBuilder<
          adInfo, adInfo.Builder, adInfoOrBuilder> adArrayBuilder_;

      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public List<adInfo> getAdArrayList() {
        // Wraps the list read-only, so callers cannot bypass the copy-on-write step.
        if (adArrayBuilder_ == null) {
          return Collections.unmodifiableList(adArray_);
        } else {
          return adArrayBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public int getAdArrayCount() {
        if (adArrayBuilder_ == null) {
          return adArray_.size();
        } else {
          return adArrayBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public adInfo getAdArray(int index) {
        if (adArrayBuilder_ == null) {
          return adArray_.get(index);
        } else {
          return adArrayBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder setAdArray(
          int index, adInfo value) {
        // The index must refer to an existing element, since List.set does not grow the list. In
        // list mode null is rejected; in field-builder mode the value goes to
        // RepeatedFieldBuilder.setMessage.
        if (adArrayBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAdArrayIsMutable();
          adArray_.set(index, value);
          onChanged();
        } else {
          adArrayBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder setAdArray(
          int index, adInfo.Builder builderForValue) {
        // builderForValue.build() throws when the record lacks ad_url, so an incomplete record
        // cannot be stored this way.
        if (adArrayBuilder_ == null) {
          ensureAdArrayIsMutable();
          adArray_.set(index, builderForValue.build());
          onChanged();
        } else {
          adArrayBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder addAdArray(adInfo value) {
        // Appends at the end after the copy-on-write step.
        if (adArrayBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAdArrayIsMutable();
          adArray_.add(value);
          onChanged();
        } else {
          adArrayBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder addAdArray(
          int index, adInfo value) {
        // Inserts before the given position and shifts later elements up; valid positions run from
        // 0 to getAdArrayCount().
        if (adArrayBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAdArrayIsMutable();
          adArray_.add(index, value);
          onChanged();
        } else {
          adArrayBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder addAdArray(
          adInfo.Builder builderForValue) {
        // Builds the record first, so it throws when ad_url is missing, as setAdArray with a
        // builder does.
        if (adArrayBuilder_ == null) {
          ensureAdArrayIsMutable();
          adArray_.add(builderForValue.build());
          onChanged();
        } else {
          adArrayBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder addAdArray(
          int index, adInfo.Builder builderForValue) {
        if (adArrayBuilder_ == null) {
          ensureAdArrayIsMutable();
          adArray_.add(index, builderForValue.build());
          onChanged();
        } else {
          adArrayBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder addAllAdArray(
          Iterable<? extends adInfo> values) {
        // Appends every value in iteration order after making the list mutable.
        if (adArrayBuilder_ == null) {
          ensureAdArrayIsMutable();
          super.addAll(values, adArray_);
          onChanged();
        } else {
          adArrayBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder clearAdArray() {
        // In list mode the owned bit is cleared along with the list, so the next change starts
        // from a fresh copy.
        if (adArrayBuilder_ == null) {
          adArray_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          adArrayBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public Builder removeAdArray(int index) {
        // Removing shifts later elements down by one.
        if (adArrayBuilder_ == null) {
          ensureAdArrayIsMutable();
          adArray_.remove(index);
          onChanged();
        } else {
          adArrayBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public adInfo.Builder getAdArrayBuilder(
          int index) {
        // Switches this builder to field-builder mode; the returned nested builder edits the
        // element in place, and its changes appear in the next build.
        return getAdArrayFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public adInfoOrBuilder getAdArrayOrBuilder(
          int index) {
        if (adArrayBuilder_ == null) {
          // Read-only access by index that does not force the switch to field-builder mode.
          return adArray_.get(index);  } else {
          return adArrayBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public List<? extends adInfoOrBuilder> 
           getAdArrayOrBuilderList() {
        // Returns a read-only view in either mode.
        if (adArrayBuilder_ != null) {
          return adArrayBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(adArray_);
        }
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public adInfo.Builder addAdArrayBuilder() {
        // Appends a builder for an empty record; because its ad_url is unset, build() on the list
        // fails until that URL is set.
        return getAdArrayFieldBuilder().addBuilder(
            adInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public adInfo.Builder addAdArrayBuilder(
          int index) {
        return getAdArrayFieldBuilder().addBuilder(
            index, adInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .adInfo ad_array = 1;</code>
       */
      public List<adInfo.Builder> 
           getAdArrayBuilderList() {
        // Returns the nested builders of every element, which also forces field-builder mode.
        return getAdArrayFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list and its owned flag to a new RepeatedFieldBuilder, then nulls
       * adArray_ so the old list cannot be used again. Nothing here switches back to list mode.
       */
      private RepeatedFieldBuilder<
          adInfo, adInfo.Builder, adInfoOrBuilder> 
          getAdArrayFieldBuilder() {
        if (adArrayBuilder_ == null) {
          adArrayBuilder_ = new RepeatedFieldBuilder<
              adInfo, adInfo.Builder, adInfoOrBuilder>(
                  adArray_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          adArray_ = null;
        }
        return adArrayBuilder_;
      }
    }

    static {
      // Same default-instance setup as adInfo's static block.
      defaultInstance = new adInfoArray(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Descriptor and accessor-table fields, each assigned once by the assigner in the static block
   * below.
   */
  private static Descriptors.Descriptor
    internal_static_adInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_adInfo_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_adInfoArray_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_adInfoArray_fieldAccessorTable;

  /**
   * Returns the file descriptor once the outer class's static block has run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for both message types; internalBuildGeneratedFileFrom parses it when this
    // class is initialized.
    String[] descriptorData = {
      "\n\014adInfo.proto\"h\n\006adInfo\022\016\n\006ad_url\030\001 \002(\t" +
      "\022\023\n\013ad_game_url\030\002 \001(\t\022\017\n\007gift_id\030\003 \001(\005\022\017" +
      "\n\007game_id\030\004 \001(\005\022\027\n\017game_id_to_gift\030\005 \001(\005" +
      "\"(\n\013adInfoArray\022\031\n\010ad_array\030\001 \003(\0132\007.adIn" +
      "foB$\n\031iwan.tencent.com.protocolB\007AdsInfo"
    };
    // Callback that receives the built file descriptor and fills the static fields. Message types
    // are taken by position, 0 for adInfo and 1 for adInfoArray, so that order must match the
    // schema. The accessor names must match the method-name suffixes in the classes above, because
    // the table looks those methods up by name.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_adInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_adInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
                internal_static_adInfo_descriptor,
                new String[] { "AdUrl", "AdGameUrl", "GiftId", "GameId", "GameIdToGift", });
          internal_static_adInfoArray_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_adInfoArray_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
                internal_static_adInfoArray_descriptor,
                new String[] { "AdArray", });
          // Returns null because the assigner has no extensions to register.
          return null;
        }
      };
    // Builds the file descriptor from the serialized data with an empty dependency array, then
    // passes it to the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
