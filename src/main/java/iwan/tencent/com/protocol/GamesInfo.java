/*
 * Defines five protocol buffer message types, each with a Builder and a parser: a game summary, a
 * paged list request with a kind enum, a list response holding summaries, a detail request keyed
 * by game id, and a detail response. Each message is immutable once made. It comes either from its
 * Builder, whose setters raise presence bits that build() checks against the required fields, or
 * from PARSER, which runs a private constructor that reads tags off a CodedInputStream.
 * buildPartial copies values, presence bits and unknown fields from builder to message, and
 * mergeFrom copies them back. The static block at the end fills the descriptor and accessor-table
 * fields that every getDescriptor and reflective call reads.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class: it carries no instance state, only the nested message types and the static
 * descriptor fields assigned once by the initializer at the bottom of the class.
 */
public final class GamesInfo {
  /**
   * Private so the holder can never be instantiated; all access goes through its static members
   * and nested types.
   */
  private GamesInfo() {}
  /**
   * The body is empty, so a registry passed here comes back unchanged; there is nothing from this
   * file for it to hold.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by gameSimpleInfo and its Builder, so callers can take either one. Each
   * has method reports the field's presence bit, and each getter returns the field's default (""
   * or 0) when the bit is clear. String fields come with a Bytes variant that gives the raw UTF-8
   * form used on the wire.
   */
  public interface gameSimpleInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gameSimpleInfo)
      MessageOrBuilder {
    
    /**
     * <code>required string game_icon = 1;</code>
     */
    boolean hasGameIcon();
    /**
     * <code>required string game_icon = 1;</code>
     */
    String getGameIcon();
    /**
     * <code>required string game_icon = 1;</code>
     */
    ByteString
        getGameIconBytes();
    
    /**
     * <code>required string game_name = 2;</code>
     */
    boolean hasGameName();
    /**
     * <code>required string game_name = 2;</code>
     */
    String getGameName();
    /**
     * <code>required string game_name = 2;</code>
     */
    ByteString
        getGameNameBytes();
    
    /**
     * <code>required string game_intro = 3;</code>
     */
    boolean hasGameIntro();
    /**
     * <code>required string game_intro = 3;</code>
     */
    String getGameIntro();
    /**
     * <code>required string game_intro = 3;</code>
     */
    ByteString
        getGameIntroBytes();
    
    /**
     * <code>required int32 is_cream = 4;</code>
     */
    boolean hasIsCream();
    /**
     * <code>required int32 is_cream = 4;</code>
     */
    int getIsCream();
    
    /**
     * <code>required int32 is_giftGame = 5;</code>
     */
    boolean hasIsGiftGame();
    /**
     * <code>required int32 is_giftGame = 5;</code>
     */
    int getIsGiftGame();
    
    /**
     * <code>optional int32 gift_percent = 6;</code>
     */
    boolean hasGiftPercent();
    /**
     * <code>optional int32 gift_percent = 6;</code>
     */
    int getGiftPercent();
    
    /**
     * <code>required int32 game_id = 7;</code>
     */
    boolean hasGameId();
    /**
     * <code>required int32 game_id = 7;</code>
     */
    int getGameId();
    
    /**
     * <code>optional string game_star = 8;</code>
     */
    boolean hasGameStar();
    /**
     * <code>optional string game_star = 8;</code>
     */
    String getGameStar();
    /**
     * <code>optional string game_star = 8;</code>
     */
    ByteString
        getGameStarBytes();
    
    /**
     * <code>optional string download_num = 9;</code>
     */
    boolean hasDownloadNum();
    /**
     * <code>optional string download_num = 9;</code>
     */
    String getDownloadNum();
    /**
     * <code>optional string download_num = 9;</code>
     */
    ByteString
        getDownloadNumBytes();
    
    /**
     * <code>optional string package_name = 10;</code>
     */
    boolean hasPackageName();
    /**
     * <code>optional string package_name = 10;</code>
     */
    String getPackageName();
    /**
     * <code>optional string package_name = 10;</code>
     */
    ByteString
        getPackageNameBytes();
    
    /**
     * <code>optional string package_size = 11;</code>
     */
    boolean hasPackageSize();
    /**
     * <code>optional string package_size = 11;</code>
     */
    String getPackageSize();
    /**
     * <code>optional string package_size = 11;</code>
     */
    ByteString
        getPackageSizeBytes();
    
    /**
     * <code>optional string package_url = 12;</code>
     */
    boolean hasPackageUrl();
    /**
     * <code>optional string package_url = 12;</code>
     */
    String getPackageUrl();
    /**
     * <code>optional string package_url = 12;</code>
     */
    ByteString
        getPackageUrlBytes();
  }
  /**
   * Protobuf type {@code gameSimpleInfo}
   */
  public  static final class gameSimpleInfo extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:gameSimpleInfo)
      gameSimpleInfoOrBuilder {
    // Use gameSimpleInfo.newBuilder() to construct.
    private gameSimpleInfo(GeneratedMessage.Builder<?> builder) {
      // Used only by Builder.buildPartial, which then copies field values and presence bits
      // straight into the new object; here only the builder's unknown fields are taken over.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer to create the default instance; its fields stay null
     * until initFields runs right after, and its unknown field set is the shared empty one.
     */
    private gameSimpleInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Assigned once in this class's static block; mergeFrom compares against it by identity to
     * skip merging an all-default message.
     */
    private static final gameSimpleInfo defaultInstance;
    /**
     * Shared empty message: no presence bits set, strings "" and ints 0.
     */
    public static gameSimpleInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Instance form of getDefaultInstance, needed by the Message interface so generic code can
     * reach the prototype from any instance.
     */
    public gameSimpleInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Holds every tag this type does not recognise, as read by the parsing constructor or carried
     * over from a builder. writeTo writes it back after the known fields and getSerializedSize
     * counts it, so unrecognised data survives a parse and reserialise.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Returns the set as held; the set is built once and not changed by this class afterwards.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message from the stream, ending at the end of input, at a length limit set by the
     * caller, or at an end-group tag. No required-field check happens here; the public parseFrom
     * methods do that afterwards through the parser.
     */
    private gameSimpleInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs first so that any field missing from the input reads as "" or 0 instead of null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A returned tag of 0 means no more input is available within the current limit, which
          // ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Placing default ahead of the numbered cases does not change matching in a Java
            // switch. An unknown tag is copied into unknownFields; parseUnknownField returns false
            // only on an end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A tag packs field number and wire type as (number << 3) | type. Here 10 = (1 << 3) |
            // 2, which is field 1 as a length-delimited value. If the same field appears twice,
            // the later read overwrites the earlier value.
            case 10: {
              bitField0_ |= 0x00000001;
              // Keeps the raw ByteString; UTF-8 decoding waits until getGameIcon is first called.
              gameIcon_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              gameName_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              gameIntro_ = input.readBytes();
              break;
            }
            // 32 = (4 << 3) | 0, which is field 4 as a varint, read as a signed 32-bit int.
            case 32: {
              bitField0_ |= 0x00000008;
              isCream_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              isGiftGame_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              giftPercent_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              gameId_ = input.readInt32();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              gameStar_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              downloadNum_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              packageName_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              packageSize_ = input.readBytes();
              break;
            }
            // 98 = (12 << 3) | 2, field 12 length-delimited; it is the highest tag this type
            // reads, and all of its tags fit in a single byte.
            case 98: {
              bitField0_ |= 0x00000800;
              packageUrl_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled object to the exception, so
        // Builder.mergeFrom(CodedInputStream, ...) can still keep the fields read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other IOException from the stream is turned into InvalidProtocolBufferException,
        // keeping the constructor's single checked exception type and the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // In finally so unknownFields is set even when parsing throws, making the partial message
        // handed out by the exception complete enough to read.
        this.unknownFields = unknownFields.build();
        // A GeneratedMessage hook run at the end of parsing; this message has no extension fields
        // of its own to freeze.
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the static set by the outer class's assigner; calling it makes sure GamesInfo's static
     * block has run.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameSimpleInfo_descriptor;
    }
    
    /**
     * The accessor table binds descriptor fields to this class's methods by reflection;
     * ensureFieldAccessorsInitialized does the binding on first use and returns the same table
     * afterwards.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameSimpleInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gameSimpleInfo.class, Builder.class);
    }
    
    /**
     * parsePartialFrom only builds the object; the parseFrom and parseDelimitedFrom methods
     * AbstractParser provides also check isInitialized and throw InvalidProtocolBufferException
     * when a required field is missing.
     */
    public static Parser<gameSimpleInfo> PARSER =
        new AbstractParser<gameSimpleInfo>() {
      public gameSimpleInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new gameSimpleInfo(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<gameSimpleInfo> getParserForType() {
      return PARSER;
    }
    
    /**
     * One presence bit per field, where field n uses bit 1 << (n - 1): game_icon is 0x1, is_cream
     * (field 4) is 0x8 and package_url (field 12) is 0x800. A set bit is what makes a field count
     * as present and get written, whatever its value.
     */
    private int bitField0_;
    /**
     * Each field-number constant equals its tag >> 3; for this one, tag 10 >> 3 = 1.
     */
    public static final int GAME_ICON_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString: a ByteString right after parsing, and a String once
     * decoded. The two getters swap between the forms and cache the result here.
     */
    private Object gameIcon_;
    /**
     * <code>required string game_icon = 1;</code>
     */
    public boolean hasGameIcon() {
      // True only after the field was read from input or set through a builder; a field explicitly
      // set to "" still counts as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string game_icon = 1;</code>
     */
    public String getGameIcon() {
      // A String is returned as is. Otherwise the bytes are decoded, and the String replaces the
      // bytes only when they are valid UTF-8. Bytes that are not valid UTF-8 stay stored
      // unchanged, so writeTo later sends exactly what was received.
      Object ref = gameIcon_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // This check decides whether the decoded form may replace the stored bytes; the caller
        // receives the decoded String either way.
        if (bs.isValidUtf8()) {
          gameIcon_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string game_icon = 1;</code>
     */
    public ByteString
        getGameIconBytes() {
      // Encodes a cached String back to UTF-8 and stores the ByteString in its place, so repeated
      // calls from getSerializedSize and writeTo encode only once.
      Object ref = gameIcon_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameIcon_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int GAME_NAME_FIELD_NUMBER = 2;
    private Object gameName_;
    /**
     * <code>required string game_name = 2;</code>
     */
    public boolean hasGameName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string game_name = 2;</code>
     */
    public String getGameName() {
      Object ref = gameName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string game_name = 2;</code>
     */
    public ByteString
        getGameNameBytes() {
      Object ref = gameName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int GAME_INTRO_FIELD_NUMBER = 3;
    private Object gameIntro_;
    /**
     * <code>required string game_intro = 3;</code>
     */
    public boolean hasGameIntro() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string game_intro = 3;</code>
     */
    public String getGameIntro() {
      Object ref = gameIntro_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameIntro_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string game_intro = 3;</code>
     */
    public ByteString
        getGameIntroBytes() {
      Object ref = gameIntro_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameIntro_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int IS_CREAM_FIELD_NUMBER = 4;
    /**
     * Read with readInt32 from a varint; the message only stores the number and gives it no
     * further meaning.
     */
    private int isCream_;
    /**
     * <code>required int32 is_cream = 4;</code>
     */
    public boolean hasIsCream() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required int32 is_cream = 4;</code>
     */
    public int getIsCream() {
      return isCream_;
    }
    
    public static final int IS_GIFTGAME_FIELD_NUMBER = 5;
    private int isGiftGame_;
    /**
     * <code>required int32 is_giftGame = 5;</code>
     */
    public boolean hasIsGiftGame() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required int32 is_giftGame = 5;</code>
     */
    public int getIsGiftGame() {
      return isGiftGame_;
    }
    
    public static final int GIFT_PERCENT_FIELD_NUMBER = 6;
    /**
     * The only optional int in this message: isInitialized does not check it, so a missing value
     * simply reads as 0.
     */
    private int giftPercent_;
    /**
     * <code>optional int32 gift_percent = 6;</code>
     */
    public boolean hasGiftPercent() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int32 gift_percent = 6;</code>
     */
    public int getGiftPercent() {
      return giftPercent_;
    }
    
    public static final int GAME_ID_FIELD_NUMBER = 7;
    private int gameId_;
    /**
     * <code>required int32 game_id = 7;</code>
     */
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>required int32 game_id = 7;</code>
     */
    public int getGameId() {
      return gameId_;
    }
    
    public static final int GAME_STAR_FIELD_NUMBER = 8;
    /**
     * Optional string, handled with the same lazy String/ByteString caching as the required
     * strings; its presence bit is 0x80.
     */
    private Object gameStar_;
    /**
     * <code>optional string game_star = 8;</code>
     */
    public boolean hasGameStar() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string game_star = 8;</code>
     */
    public String getGameStar() {
      Object ref = gameStar_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameStar_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string game_star = 8;</code>
     */
    public ByteString
        getGameStarBytes() {
      Object ref = gameStar_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameStar_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int DOWNLOAD_NUM_FIELD_NUMBER = 9;
    private Object downloadNum_;
    /**
     * <code>optional string download_num = 9;</code>
     */
    public boolean hasDownloadNum() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string download_num = 9;</code>
     */
    public String getDownloadNum() {
      Object ref = downloadNum_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadNum_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string download_num = 9;</code>
     */
    public ByteString
        getDownloadNumBytes() {
      Object ref = downloadNum_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        downloadNum_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int PACKAGE_NAME_FIELD_NUMBER = 10;
    private Object packageName_;
    /**
     * <code>optional string package_name = 10;</code>
     */
    public boolean hasPackageName() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string package_name = 10;</code>
     */
    public String getPackageName() {
      Object ref = packageName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          packageName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string package_name = 10;</code>
     */
    public ByteString
        getPackageNameBytes() {
      Object ref = packageName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        packageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int PACKAGE_SIZE_FIELD_NUMBER = 11;
    private Object packageSize_;
    /**
     * <code>optional string package_size = 11;</code>
     */
    public boolean hasPackageSize() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional string package_size = 11;</code>
     */
    public String getPackageSize() {
      Object ref = packageSize_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          packageSize_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string package_size = 11;</code>
     */
    public ByteString
        getPackageSizeBytes() {
      Object ref = packageSize_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        packageSize_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int PACKAGE_URL_FIELD_NUMBER = 12;
    private Object packageUrl_;
    /**
     * <code>optional string package_url = 12;</code>
     */
    public boolean hasPackageUrl() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional string package_url = 12;</code>
     */
    public String getPackageUrl() {
      Object ref = packageUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          packageUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string package_url = 12;</code>
     */
    public ByteString
        getPackageUrlBytes() {
      Object ref = packageUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        packageUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Default value for every field. Called by the parsing constructor and for the default
     * instance; it sets no presence bit.
     */
    private void initFields() {
      gameIcon_ = "";
      gameName_ = "";
      gameIntro_ = "";
      isCream_ = 0;
      isGiftGame_ = 0;
      giftPercent_ = 0;
      gameId_ = 0;
      gameStar_ = "";
      downloadNum_ = "";
      packageName_ = "";
      packageSize_ = "";
      packageUrl_ = "";
    }
    /**
     * Three states: -1 not yet checked, 0 missing a required field, 1 complete. Caching is valid
     * because presence bits do not change once the object exists.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      // Checks the six required fields in order: game_icon, game_name, game_intro, is_cream,
      // is_giftGame and game_id. For example, a parsed message with every field except game_id
      // stops at the last check and caches 0.
      if (!hasGameIcon()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameIntro()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIsCream()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIsGiftGame()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes the present fields in field-number order, then the unknown fields. Fields whose bit
     * is clear are skipped entirely, even if their value is not the default.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // The size is not used here; this call fills memoizedSerializedSize so it is cached before
      // any output happens.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeBytes emits the tag, a varint length and the bytes. For a present field holding "",
        // that is 0x0A then 0x00, two bytes in all.
        output.writeBytes(1, getGameIconBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getGameNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getGameIntroBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, isCream_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, isGiftGame_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, giftPercent_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, gameId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getGameStarBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getDownloadNumBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getPackageNameBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getPackageSizeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getPackageUrlBytes());
      }
      // Unknown fields go last, after field 12, keeping whatever the parser did not recognise.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not computed. Once computed the value stays, since nothing changes the fields that
     * affect it.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // computeBytesSize is one tag byte, plus a varint length, plus the payload. A 5-byte icon
      // costs 1 + 1 + 5 = 7; a 200-byte one costs 1 + 2 + 200 = 203, because 200 needs two varint
      // bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getGameIconBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getGameNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getGameIntroBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // int32 uses a plain varint: 1 costs 1 + 1 = 2 bytes and 300 costs 1 + 2 = 3. A negative
        // value is sign-extended to 64 bits and always takes 10 varint bytes, so -1 costs 11.
        size += CodedOutputStream
          .computeInt32Size(4, isCream_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, isGiftGame_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, giftPercent_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, gameId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getGameStarBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getDownloadNumBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getPackageNameBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, getPackageSizeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBytesSize(12, getPackageUrlBytes());
      }
      // The unknown fields' size is added last, matching the last step of writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Java serialization does not write this class's fields directly; writeReplace below hands the
     * stream the object the parent class produces.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Delegates to GeneratedMessage, so Java serialization writes whatever replacement object
      // the library provides for this message.
      return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload reads one whole message from the given source and rejects it if a
     * required field is missing; the registry overloads only pass the registry through.
     */
    public static gameSimpleInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameSimpleInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameSimpleInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameSimpleInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameSimpleInfo parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameSimpleInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream. The library returns null when the stream is already at its
     * end.
     */
    public static gameSimpleInfo parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gameSimpleInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already owns, so any limit set on that stream
     * bounds this message.
     */
    public static gameSimpleInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameSimpleInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Each builder starts empty, with no presence bits and strings "".
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merging the prototype copies only its present fields and its unknown fields into the fresh
     * builder.
     */
    public static Builder newBuilder(gameSimpleInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The builder gets copies of this message's values, so changing it leaves this message
     * unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Used by the library for builders nested under a parent; the parent is stored so this
     * builder's changes can be reported to it through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code gameSimpleInfo}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:gameSimpleInfo)
        gameSimpleInfoOrBuilder {
      /**
       * Same descriptor as gameSimpleInfo.getDescriptor, offered on the builder class for code
       * that holds only the builder type.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameSimpleInfo_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameSimpleInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gameSimpleInfo.class, Builder.class);
      }
      
      // Construct using iwan.tencent.com.protocol.GamesInfo.gameSimpleInfo.newBuilder()
      private Builder() {
        // Private: builders are obtained through newBuilder or toBuilder, which route through
        // create().
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * alwaysUseFieldBuilders is a GeneratedMessage flag; this message has no nested message
       * fields, so the branch body is empty.
       */
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every field to its default and clears its presence bit, after the parent clears
       * unknown fields. Leaving a bit set would keep an empty value counting as present and being
       * written.
       */
      public Builder clear() {
        super.clear();
        gameIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        gameName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        gameIntro_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        isCream_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        isGiftGame_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        giftPercent_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        gameId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        gameStar_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        downloadNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        packageName_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        packageSize_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        packageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      
      /**
       * Takes a snapshot with buildPartial, skipping the required-field check, and merges it into
       * a new builder, so the clone and the original change independently.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameSimpleInfo_descriptor;
      }
      
      public gameSimpleInfo getDefaultInstanceForType() {
        return gameSimpleInfo.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException if any of the six required fields is missing; use
       * buildPartial to get an incomplete message.
       */
      public gameSimpleInfo build() {
        gameSimpleInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies each value and rebuilds the presence mask bit by bit into the new message. The
       * builder keeps its state, so building again gives an equal message.
       */
      public gameSimpleInfo buildPartial() {
        gameSimpleInfo result = new gameSimpleInfo(this);
        // from_ is the builder's mask and to_ the message's; only bits set in from_ end up in to_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied whether or not its bit is set; with the bit clear it is the
        // builder's default and is neither written nor reported as present.
        result.gameIcon_ = gameIcon_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.gameName_ = gameName_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.gameIntro_ = gameIntro_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.isCream_ = isCream_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.isGiftGame_ = isGiftGame_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.giftPercent_ = giftPercent_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.gameId_ = gameId_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.gameStar_ = gameStar_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.downloadNum_ = downloadNum_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.packageName_ = packageName_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.packageSize_ = packageSize_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.packageUrl_ = packageUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * Sends a gameSimpleInfo to the typed overload below; any other Message goes to the
       * reflective merge in the parent class, which matches fields by descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof gameSimpleInfo) {
          return mergeFrom((gameSimpleInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Present fields in other overwrite this builder's values; absent ones leave them alone. The
       * identity check makes merging the default instance do nothing.
       */
      public Builder mergeFrom(gameSimpleInfo other) {
        if (other == gameSimpleInfo.getDefaultInstance()) return this;
        if (other.hasGameIcon()) {
          bitField0_ |= 0x00000001;
          // Copies the stored Object as it is, String or ByteString, so no UTF-8 conversion takes
          // place during the merge.
          gameIcon_ = other.gameIcon_;
          onChanged();
        }
        if (other.hasGameName()) {
          bitField0_ |= 0x00000002;
          gameName_ = other.gameName_;
          onChanged();
        }
        if (other.hasGameIntro()) {
          bitField0_ |= 0x00000004;
          gameIntro_ = other.gameIntro_;
          onChanged();
        }
        if (other.hasIsCream()) {
          // Integer fields go through their setters, which set the bit and call onChanged, the
          // same effect the string branches produce inline.
          setIsCream(other.getIsCream());
        }
        if (other.hasIsGiftGame()) {
          setIsGiftGame(other.getIsGiftGame());
        }
        if (other.hasGiftPercent()) {
          setGiftPercent(other.getGiftPercent());
        }
        if (other.hasGameId()) {
          setGameId(other.getGameId());
        }
        if (other.hasGameStar()) {
          bitField0_ |= 0x00000080;
          gameStar_ = other.gameStar_;
          onChanged();
        }
        if (other.hasDownloadNum()) {
          bitField0_ |= 0x00000100;
          downloadNum_ = other.downloadNum_;
          onChanged();
        }
        if (other.hasPackageName()) {
          bitField0_ |= 0x00000200;
          packageName_ = other.packageName_;
          onChanged();
        }
        if (other.hasPackageSize()) {
          bitField0_ |= 0x00000400;
          packageSize_ = other.packageSize_;
          onChanged();
        }
        if (other.hasPackageUrl()) {
          bitField0_ |= 0x00000800;
          packageUrl_ = other.packageUrl_;
          onChanged();
        }
        // Unknown fields from other are merged into this builder's, and buildPartial carries them
        // into the next message.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same six required checks as the message, but uncached, since a builder's presence bits can
       * change between calls.
       */
      public final boolean isInitialized() {
        if (!hasGameIcon()) {
          
          return false;
        }
        if (!hasGameName()) {
          
          return false;
        }
        if (!hasGameIntro()) {
          
          return false;
        }
        if (!hasIsCream()) {
          
          return false;
        }
        if (!hasIsGiftGame()) {
          
          return false;
        }
        if (!hasGameId()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Parses partially and merges the result field by field, so values already in the builder
       * survive unless the input overwrites them.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        gameSimpleInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partial message from the exception is kept, and the finally block
          // merges it before the exception propagates, so fields read before the bad byte stay in
          // this builder.
          parsedMessage = (gameSimpleInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            // Reached on success and on failure alike; parsedMessage is null only if the exception
            // carried no partial message.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits for the builder, using the same bit layout as the message's bitField0_.
       */
      private int bitField0_;
      
      /**
       * Starts as "" like the message default; it may later hold a String from a setter or a
       * ByteString from a merge or byte setter.
       */
      private Object gameIcon_ = "";
      /**
       * <code>required string game_icon = 1;</code>
       */
      public boolean hasGameIcon() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string game_icon = 1;</code>
       */
      public String getGameIcon() {
        // Unlike the message getter, this one caches the decoded String without checking UTF-8
        // validity, so a later getGameIconBytes encodes that String anew instead of returning the
        // bytes that were stored.
        Object ref = gameIcon_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gameIcon_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string game_icon = 1;</code>
       */
      public ByteString
          getGameIconBytes() {
        Object ref = gameIcon_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameIcon_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string game_icon = 1;</code>
       */
      public Builder setGameIcon(
          String value) {
        // Rejects null with NullPointerException, since a present field needs a value; call
        // clearGameIcon to remove it.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        gameIcon_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string game_icon = 1;</code>
       */
      public Builder clearGameIcon() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Clears the bit and takes the default instance's value, which initFields set to "".
        gameIcon_ = getDefaultInstance().getGameIcon();
        onChanged();
        return this;
      }
      /**
       * <code>required string game_icon = 1;</code>
       */
      public Builder setGameIconBytes(
          ByteString value) {
        // Stores the bytes without UTF-8 validation; they are written unchanged, and only the
        // String getters decode them.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        gameIcon_ = value;
        onChanged();
        return this;
      }
      
      private Object gameName_ = "";
      /**
       * <code>required string game_name = 2;</code>
       */
      public boolean hasGameName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string game_name = 2;</code>
       */
      public String getGameName() {
        Object ref = gameName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gameName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string game_name = 2;</code>
       */
      public ByteString
          getGameNameBytes() {
        Object ref = gameName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string game_name = 2;</code>
       */
      public Builder setGameName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        gameName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string game_name = 2;</code>
       */
      public Builder clearGameName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        gameName_ = getDefaultInstance().getGameName();
        onChanged();
        return this;
      }
      /**
       * <code>required string game_name = 2;</code>
       */
      public Builder setGameNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        gameName_ = value;
        onChanged();
        return this;
      }
      
      private Object gameIntro_ = "";
      /**
       * <code>required string game_intro = 3;</code>
       */
      public boolean hasGameIntro() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string game_intro = 3;</code>
       */
      public String getGameIntro() {
        Object ref = gameIntro_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gameIntro_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string game_intro = 3;</code>
       */
      public ByteString
          getGameIntroBytes() {
        Object ref = gameIntro_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameIntro_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string game_intro = 3;</code>
       */
      public Builder setGameIntro(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        gameIntro_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string game_intro = 3;</code>
       */
      public Builder clearGameIntro() {
        bitField0_ = (bitField0_ & ~0x00000004);
        gameIntro_ = getDefaultInstance().getGameIntro();
        onChanged();
        return this;
      }
      /**
       * <code>required string game_intro = 3;</code>
       */
      public Builder setGameIntroBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        gameIntro_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Builder copy of is_cream; 0 until set, and it counts as present only once setIsCream runs.
       */
      private int isCream_ ;
      /**
       * <code>required int32 is_cream = 4;</code>
       */
      public boolean hasIsCream() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>required int32 is_cream = 4;</code>
       */
      public int getIsCream() {
        return isCream_;
      }
      /**
       * <code>required int32 is_cream = 4;</code>
       */
      public Builder setIsCream(int value) {
        // Sets the bit even for 0, so an explicit setIsCream(0) satisfies the required check and
        // is written as two bytes, tag 0x20 then 0x00.
        bitField0_ |= 0x00000008;
        isCream_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 is_cream = 4;</code>
       */
      public Builder clearIsCream() {
        // Clearing drops the bit and restores 0; build() then fails until is_cream is set again,
        // since it is required.
        bitField0_ = (bitField0_ & ~0x00000008);
        isCream_ = 0;
        onChanged();
        return this;
      }
      
      private int isGiftGame_ ;
      /**
       * <code>required int32 is_giftGame = 5;</code>
       */
      public boolean hasIsGiftGame() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>required int32 is_giftGame = 5;</code>
       */
      public int getIsGiftGame() {
        return isGiftGame_;
      }
      /**
       * <code>required int32 is_giftGame = 5;</code>
       */
      public Builder setIsGiftGame(int value) {
        bitField0_ |= 0x00000010;
        isGiftGame_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 is_giftGame = 5;</code>
       */
      public Builder clearIsGiftGame() {
        bitField0_ = (bitField0_ & ~0x00000010);
        isGiftGame_ = 0;
        onChanged();
        return this;
      }
      
      private int giftPercent_ ;
      /**
       * <code>optional int32 gift_percent = 6;</code>
       */
      public boolean hasGiftPercent() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 gift_percent = 6;</code>
       */
      public int getGiftPercent() {
        return giftPercent_;
      }
      /**
       * <code>optional int32 gift_percent = 6;</code>
       */
      public Builder setGiftPercent(int value) {
        // gift_percent is optional, so clearing or never setting it does not affect build().
        bitField0_ |= 0x00000020;
        giftPercent_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 gift_percent = 6;</code>
       */
      public Builder clearGiftPercent() {
        bitField0_ = (bitField0_ & ~0x00000020);
        giftPercent_ = 0;
        onChanged();
        return this;
      }
      
      private int gameId_ ;
      /**
       * <code>required int32 game_id = 7;</code>
       */
      public boolean hasGameId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>required int32 game_id = 7;</code>
       */
      public int getGameId() {
        return gameId_;
      }
      /**
       * <code>required int32 game_id = 7;</code>
       */
      public Builder setGameId(int value) {
        // Required: build() fails until this bit (0x40) is set.
        bitField0_ |= 0x00000040;
        gameId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 game_id = 7;</code>
       */
      public Builder clearGameId() {
        bitField0_ = (bitField0_ & ~0x00000040);
        gameId_ = 0;
        onChanged();
        return this;
      }
      
      private Object gameStar_ = "";
      /**
       * <code>optional string game_star = 8;</code>
       */
      public boolean hasGameStar() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string game_star = 8;</code>
       */
      public String getGameStar() {
        Object ref = gameStar_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gameStar_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string game_star = 8;</code>
       */
      public ByteString
          getGameStarBytes() {
        Object ref = gameStar_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameStar_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string game_star = 8;</code>
       */
      public Builder setGameStar(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        gameStar_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string game_star = 8;</code>
       */
      public Builder clearGameStar() {
        bitField0_ = (bitField0_ & ~0x00000080);
        gameStar_ = getDefaultInstance().getGameStar();
        onChanged();
        return this;
      }
      /**
       * <code>optional string game_star = 8;</code>
       */
      public Builder setGameStarBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        gameStar_ = value;
        onChanged();
        return this;
      }
      
      private Object downloadNum_ = "";
      /**
       * <code>optional string download_num = 9;</code>
       */
      public boolean hasDownloadNum() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string download_num = 9;</code>
       */
      public String getDownloadNum() {
        Object ref = downloadNum_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          downloadNum_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string download_num = 9;</code>
       */
      public ByteString
          getDownloadNumBytes() {
        Object ref = downloadNum_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          downloadNum_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string download_num = 9;</code>
       */
      public Builder setDownloadNum(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        downloadNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string download_num = 9;</code>
       */
      public Builder clearDownloadNum() {
        bitField0_ = (bitField0_ & ~0x00000100);
        downloadNum_ = getDefaultInstance().getDownloadNum();
        onChanged();
        return this;
      }
      /**
       * <code>optional string download_num = 9;</code>
       */
      public Builder setDownloadNumBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        downloadNum_ = value;
        onChanged();
        return this;
      }
      
      private Object packageName_ = "";
      /**
       * <code>optional string package_name = 10;</code>
       */
      public boolean hasPackageName() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional string package_name = 10;</code>
       */
      public String getPackageName() {
        Object ref = packageName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          packageName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string package_name = 10;</code>
       */
      public ByteString
          getPackageNameBytes() {
        Object ref = packageName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          packageName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string package_name = 10;</code>
       */
      public Builder setPackageName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        packageName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string package_name = 10;</code>
       */
      public Builder clearPackageName() {
        bitField0_ = (bitField0_ & ~0x00000200);
        packageName_ = getDefaultInstance().getPackageName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string package_name = 10;</code>
       */
      public Builder setPackageNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        packageName_ = value;
        onChanged();
        return this;
      }
      
      private Object packageSize_ = "";
      /**
       * <code>optional string package_size = 11;</code>
       */
      public boolean hasPackageSize() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional string package_size = 11;</code>
       */
      public String getPackageSize() {
        Object ref = packageSize_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          packageSize_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string package_size = 11;</code>
       */
      public ByteString
          getPackageSizeBytes() {
        Object ref = packageSize_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          packageSize_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string package_size = 11;</code>
       */
      public Builder setPackageSize(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        packageSize_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string package_size = 11;</code>
       */
      public Builder clearPackageSize() {
        bitField0_ = (bitField0_ & ~0x00000400);
        packageSize_ = getDefaultInstance().getPackageSize();
        onChanged();
        return this;
      }
      /**
       * <code>optional string package_size = 11;</code>
       */
      public Builder setPackageSizeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        packageSize_ = value;
        onChanged();
        return this;
      }
      
      private Object packageUrl_ = "";
      /**
       * <code>optional string package_url = 12;</code>
       */
      public boolean hasPackageUrl() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional string package_url = 12;</code>
       */
      public String getPackageUrl() {
        Object ref = packageUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          packageUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string package_url = 12;</code>
       */
      public ByteString
          getPackageUrlBytes() {
        Object ref = packageUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          packageUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string package_url = 12;</code>
       */
      public Builder setPackageUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        packageUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string package_url = 12;</code>
       */
      public Builder clearPackageUrl() {
        bitField0_ = (bitField0_ & ~0x00000800);
        packageUrl_ = getDefaultInstance().getPackageUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string package_url = 12;</code>
       */
      public Builder setPackageUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        packageUrl_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:gameSimpleInfo)
    }
    
    static {
      // Runs once when the class is initialised: the no-init constructor followed by initFields,
      // giving every field its default while all presence bits stay 0.
      defaultInstance = new gameSimpleInfo(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:gameSimpleInfo)
  }
  
  /**
   * Shared read API for gameListReq and its Builder; getGameKind returns all_game when the field
   * is absent.
   */
  public interface gameListReqOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gameListReq)
      MessageOrBuilder {
    
    /**
     * <code>required .gameListReq.gameKind game_kind = 1;</code>
     *
     * <pre>
     *0全部推荐，1礼包推荐
     * </pre>
     */
    boolean hasGameKind();
    /**
     * <code>required .gameListReq.gameKind game_kind = 1;</code>
     *
     * <pre>
     *0全部推荐，1礼包推荐
     * </pre>
     */
    gameListReq.gameKind getGameKind();
    
    /**
     * <code>required int32 page_req = 2;</code>
     */
    boolean hasPageReq();
    /**
     * <code>required int32 page_req = 2;</code>
     */
    int getPageReq();
  }
  /**
   * Protobuf type {@code gameListReq}
   */
  public  static final class gameListReq extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:gameListReq)
      gameListReqOrBuilder {
    // Use gameListReq.newBuilder() to construct.
    private gameListReq(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * No-init constructor for the default instance only; gameKind_ is null until initFields sets
     * all_game.
     */
    private gameListReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final gameListReq defaultInstance;
    public static gameListReq getDefaultInstance() {
      return defaultInstance;
    }
    
    public gameListReq getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same loop as in gameSimpleInfo, reading an enum at field 1 and a page number at field 2;
     * other tags go to unknownFields.
     */
    private gameListReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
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
            // 8 = (1 << 3) | 0, field 1 as a varint carrying the enum number.
            case 8: {
              int rawValue = input.readEnum();
              // valueOf returns null for any number other than 0 or 1.
              gameListReq.gameKind value = gameListReq.gameKind.valueOf(rawValue);
              if (value == null) {
                // A number this enum does not list is kept as an unknown varint under field 1
                // instead of being dropped. For example, a raw 5 leaves the presence bit clear, so
                // hasGameKind is false and isInitialized fails, while writeTo still emits field 1
                // with 5 from the unknown fields.
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                gameKind_ = value;
              }
              break;
            }
            // 16 = (2 << 3) | 0, field 2 as a varint; a repeated occurrence overwrites the earlier
            // value.
            case 16: {
              bitField0_ |= 0x00000002;
              pageReq_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListReq_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gameListReq.class, Builder.class);
    }
    
    /**
     * As with the other messages, parsePartialFrom skips the required check; the parseFrom
     * overloads reject input that lacks game_kind or page_req.
     */
    public static Parser<gameListReq> PARSER =
        new AbstractParser<gameListReq>() {
      public gameListReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new gameListReq(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<gameListReq> getParserForType() {
      return PARSER;
    }
    
    /**
     * Protobuf enum {@code gameListReq.gameKind}
     *
     * <pre>
     * 枚举类型注意已0为标准，不是就是1.
     * </pre>
     */
    public enum gameKind
        implements ProtocolMessageEnum {
      /**
       * <code>all_game = 0;</code>
       */
      all_game(0, 0),
      /**
       * <code>gift_game = 1;</code>
       */
      gift_game(1, 1),
      /**
       * Each constant carries (index, value): index is its position in the enum descriptor and
       * value is its wire number. Here both equal 0 and 1.
       */
      ;
      
      /**
       * <code>all_game = 0;</code>
       */
      public static final int all_game_VALUE = 0;
      /**
       * <code>gift_game = 1;</code>
       */
      public static final int gift_game_VALUE = 1;
      
      
      /**
       * The wire number, written by writeTo and counted by getSerializedSize.
       */
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number back to a constant, returning null for anything unknown so the parser
       * can divert it to unknown fields.
       */
      public static gameKind valueOf(int value) {
        switch (value) {
          case 0: return all_game;
          case 1: return gift_game;
          default: return null;
        }
      }
      
      /**
       * Gives library code a number-to-constant lookup; it just calls valueOf(int).
       */
      public static Internal.EnumLiteMap<gameKind>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<gameKind>
          internalValueMap =
            new Internal.EnumLiteMap<gameKind>() {
              public gameKind findValueByNumber(int number) {
                return gameKind.valueOf(number);
              }
            };
      
      /**
       * Looks the constant up by index in the enum descriptor, so index has to match descriptor
       * order.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * gameKind is the first enum type declared in gameListReq, hence get(0); the chain only
       * works after GamesInfo's static block has built the descriptors.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return gameListReq.getDescriptor().getEnumTypes().get(0);
      }
      
      /**
       * values() creates a new array on each call, so the array is taken once and reused by
       * valueOf(EnumValueDescriptor).
       */
      private static final gameKind[] VALUES = values();
      
      /**
       * Throws IllegalArgumentException for a value descriptor from another enum; otherwise uses
       * its index to pick from VALUES.
       */
      public static gameKind valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      
      /**
       * index is used only for descriptor lookups and value only on the wire; they are kept apart,
       * since the two orders need not be the same.
       */
      private final int index;
      private final int value;
      
      private gameKind(int index, int value) {
        this.index = index;
        this.value = value;
      }
      
      // @@protoc_insertion_point(enum_scope:gameListReq.gameKind)
    }
    
    private int bitField0_;
    public static final int GAME_KIND_FIELD_NUMBER = 1;
    /**
     * Never null once initFields has run: it holds all_game until input or a builder provides
     * another constant.
     */
    private gameKind gameKind_;
    /**
     * <code>required .gameListReq.gameKind game_kind = 1;</code>
     *
     * <pre>
     *0全部推荐，1礼包推荐
     * </pre>
     */
    public boolean hasGameKind() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .gameListReq.gameKind game_kind = 1;</code>
     *
     * <pre>
     *0全部推荐，1礼包推荐
     * </pre>
     */
    public gameKind getGameKind() {
      // Returns all_game when the field is absent, so check hasGameKind to tell "absent" from an
      // explicit all_game.
      return gameKind_;
    }
    
    public static final int PAGE_REQ_FIELD_NUMBER = 2;
    private int pageReq_;
    /**
     * <code>required int32 page_req = 2;</code>
     */
    public boolean hasPageReq() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 page_req = 2;</code>
     */
    public int getPageReq() {
      return pageReq_;
    }
    
    /**
     * Defaults: all_game and page 0, with no presence bits set.
     */
    private void initFields() {
      gameKind_ = gameKind.all_game;
      pageReq_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Both fields are required, so a request lacking either fails isInitialized and the strict
     * parse and build paths.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      if (!hasGameKind()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPageReq()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the cached size before writing, as the other messages do.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes the constant's wire number as a varint: gift_game becomes bytes 0x08, 0x01.
        output.writeEnum(1, gameKind_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, pageReq_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // An enum costs a tag byte plus its varint. For gift_game and page 3 the total is (1 + 1) +
      // (1 + 1) = 4 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, gameKind_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, pageReq_);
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
    
    public static gameListReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameListReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameListReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameListReq parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameListReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static gameListReq parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gameListReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static gameListReq parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameListReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Builder construction mirrors the other messages; newBuilder(prototype) merges only the
     * prototype's present fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(gameListReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code gameListReq}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:gameListReq)
        gameListReqOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListReq_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gameListReq.class, Builder.class);
      }
      
      // Construct using iwan.tencent.com.protocol.GamesInfo.gameListReq.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Restores all_game and page 0 and clears both presence bits, so build() fails until both
       * are set again.
       */
      public Builder clear() {
        super.clear();
        gameKind_ = gameKind.all_game;
        bitField0_ = (bitField0_ & ~0x00000001);
        pageReq_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListReq_descriptor;
      }
      
      public gameListReq getDefaultInstanceForType() {
        return gameListReq.getDefaultInstance();
      }
      
      public gameListReq build() {
        gameListReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies both values and rebuilds the mask bit by bit; the enum constant is shared as is.
       */
      public gameListReq buildPartial() {
        gameListReq result = new gameListReq(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.gameKind_ = gameKind_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.pageReq_ = pageReq_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof gameListReq) {
          return mergeFrom((gameListReq)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Both present fields go through their setters, which set the bits and call onChanged.
       */
      public Builder mergeFrom(gameListReq other) {
        if (other == gameListReq.getDefaultInstance()) return this;
        if (other.hasGameKind()) {
          setGameKind(other.getGameKind());
        }
        if (other.hasPageReq()) {
          setPageReq(other.getPageReq());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasGameKind()) {
          
          return false;
        }
        if (!hasPageReq()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Same partial-merge behavior as the other builders: fields read before a parse error stay
       * in this builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        gameListReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (gameListReq) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      /**
       * Same default as initFields on the message, so an unset builder and the default instance
       * agree.
       */
      private gameKind gameKind_ = gameKind.all_game;
      /**
       * <code>required .gameListReq.gameKind game_kind = 1;</code>
       *
       * <pre>
       *0全部推荐，1礼包推荐
       * </pre>
       */
      public boolean hasGameKind() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .gameListReq.gameKind game_kind = 1;</code>
       *
       * <pre>
       *0全部推荐，1礼包推荐
       * </pre>
       */
      public gameKind getGameKind() {
        return gameKind_;
      }
      /**
       * <code>required .gameListReq.gameKind game_kind = 1;</code>
       *
       * <pre>
       *0全部推荐，1礼包推荐
       * </pre>
       */
      public Builder setGameKind(gameKind value) {
        // Null is rejected; an unknown wire number cannot reach this setter, because parsing keeps
        // such numbers in unknown fields.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        gameKind_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required .gameListReq.gameKind game_kind = 1;</code>
       *
       * <pre>
       *0全部推荐，1礼包推荐
       * </pre>
       */
      public Builder clearGameKind() {
        // Clears the bit and puts back all_game, the default.
        bitField0_ = (bitField0_ & ~0x00000001);
        gameKind_ = gameKind.all_game;
        onChanged();
        return this;
      }
      
      private int pageReq_ ;
      /**
       * <code>required int32 page_req = 2;</code>
       */
      public boolean hasPageReq() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 page_req = 2;</code>
       */
      public int getPageReq() {
        return pageReq_;
      }
      /**
       * <code>required int32 page_req = 2;</code>
       */
      public Builder setPageReq(int value) {
        // Any int is accepted, including 0 and negative numbers. A negative page is still encoded,
        // at 10 varint bytes.
        bitField0_ |= 0x00000002;
        pageReq_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 page_req = 2;</code>
       */
      public Builder clearPageReq() {
        bitField0_ = (bitField0_ & ~0x00000002);
        pageReq_ = 0;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:gameListReq)
    }
    
    static {
      // Default instance: all_game, page 0, no presence bits.
      defaultInstance = new gameListReq(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:gameListReq)
  }
  
  /**
   * Shared read API for the list response; the OrBuilder variants let a Builder return nested
   * builders in place of built messages.
   */
  public interface gameListRespOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gameListResp)
      MessageOrBuilder {
    
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    List<gameSimpleInfo> 
        getGameListList();
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    gameSimpleInfo getGameList(int index);
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    int getGameListCount();
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    List<? extends gameSimpleInfoOrBuilder> 
        getGameListOrBuilderList();
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    gameSimpleInfoOrBuilder getGameListOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code gameListResp}
   */
  public  static final class gameListResp extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:gameListResp)
      gameListRespOrBuilder {
    // Use gameListResp.newBuilder() to construct.
    private gameListResp(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * No-init constructor for the default instance; gameList_ is null until initFields sets the
     * empty list.
     */
    private gameListResp(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final gameListResp defaultInstance;
    public static gameListResp getDefaultInstance() {
      return defaultInstance;
    }
    
    public gameListResp getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Collects each occurrence of field 1 into a list of nested summaries; other tags go to
     * unknownFields.
     */
    private gameListResp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local flag, bit 0x1, meaning this constructor has already swapped the shared empty list
      // for its own ArrayList.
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
            // 10 = (1 << 3) | 2, a length-delimited nested message. Each occurrence is appended,
            // so five such tags give a list of five.
            case 10: {
              // The first element replaces Collections.emptyList(), which cannot be added to, with
              // a new ArrayList; later elements reuse it.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                gameList_ = new ArrayList<gameSimpleInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads the length prefix and parses that many bytes with
              // gameSimpleInfo's parser without checking the nested required fields; the top-level
              // parseFrom finds gaps later through this message's isInitialized.
              gameList_.add(input.readMessage(gameSimpleInfo.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so even a partial message exposes only a read-only list; when no
        // element was read, the shared empty list stays.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          gameList_ = Collections.unmodifiableList(gameList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListResp_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListResp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gameListResp.class, Builder.class);
    }
    
    public static Parser<gameListResp> PARSER =
        new AbstractParser<gameListResp>() {
      public gameListResp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new gameListResp(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<gameListResp> getParserForType() {
      return PARSER;
    }
    
    public static final int GAME_LIST_FIELD_NUMBER = 1;
    /**
     * Read-only after construction: either the empty list, an unmodifiable wrapper made here, or a
     * list from the builder.
     */
    private List<gameSimpleInfo> gameList_;
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    public List<gameSimpleInfo> getGameListList() {
      // Returns the stored list itself, with no copy, relying on its being unmodifiable.
      return gameList_;
    }
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    public List<? extends gameSimpleInfoOrBuilder> 
        getGameListOrBuilderList() {
      // The same list object, seen through the OrBuilder interface; every element is a built
      // message.
      return gameList_;
    }
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    public int getGameListCount() {
      return gameList_.size();
    }
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    public gameSimpleInfo getGameList(int index) {
      // List.get rules apply: an index outside 0 to count - 1 throws IndexOutOfBoundsException.
      return gameList_.get(index);
    }
    /**
     * <code>repeated .gameSimpleInfo game_list = 1;</code>
     */
    public gameSimpleInfoOrBuilder getGameListOrBuilder(
        int index) {
      return gameList_.get(index);
    }
    
    private void initFields() {
      // Starts with the shared empty list, so a message with no elements allocates no list.
      gameList_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * This message has no required fields of its own; it is complete only when every element is.
     * An empty list counts as complete.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      // Stops at the first incomplete element and caches 0; for example, a list whose third
      // element lacks game_id fails at i = 2.
      for (int i = 0; i < getGameListCount(); i++) {
        if (!getGameList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first also computes and caches each element's size through
      // computeMessageSize, so writeMessage can reuse those values for the length prefixes.
      getSerializedSize();
      for (int i = 0; i < gameList_.size(); i++) {
        // Each element is written as tag 0x0A, a varint length and the element's bytes, keeping
        // list order.
        output.writeMessage(1, gameList_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Adds one tag byte, the varint length and the body for each element. Elements of 120 and
      // 200 bytes cost (1 + 1 + 120) + (1 + 2 + 200) = 325.
      for (int i = 0; i < gameList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, gameList_.get(i));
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
    
    public static gameListResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameListResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameListResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameListResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameListResp parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameListResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static gameListResp parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gameListResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static gameListResp parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameListResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(gameListResp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code gameListResp}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:gameListResp)
        gameListRespOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListResp_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListResp_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gameListResp.class, Builder.class);
      }
      
      // Construct using iwan.tencent.com.protocol.GamesInfo.gameListResp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Under the library's alwaysUseFieldBuilders flag the nested-list builder is created at once
       * instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
          getGameListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Without a field builder, the list is reset to the shared empty list and the ownership bit
       * cleared; with one, the field builder empties itself.
       */
      public Builder clear() {
        super.clear();
        if (gameListBuilder_ == null) {
          gameList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          gameListBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameListResp_descriptor;
      }
      
      public gameListResp getDefaultInstanceForType() {
        return gameListResp.getDefaultInstance();
      }
      
      public gameListResp build() {
        gameListResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Without a field builder, an owned list is wrapped read-only and handed over while the
       * ownership bit is cleared, so the builder's next change copies it first and the built
       * message's list stays as it was. With a field builder, its build() produces the list.
       */
      public gameListResp buildPartial() {
        gameListResp result = new gameListResp(this);
        int from_bitField0_ = bitField0_;
        if (gameListBuilder_ == null) {
          // Bit 0x1 set means gameList_ is an ArrayList this builder owns. Clear means it is
          // shared (the empty list or another message's list) and has to be copied before any
          // change.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            gameList_ = Collections.unmodifiableList(gameList_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.gameList_ = gameList_;
        } else {
          result.gameList_ = gameListBuilder_.build();
        }
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof gameListResp) {
          return mergeFrom((gameListResp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Appends other's elements after this builder's own, keeping order; merging the default
       * instance does nothing.
       */
      public Builder mergeFrom(gameListResp other) {
        if (other == gameListResp.getDefaultInstance()) return this;
        if (gameListBuilder_ == null) {
          if (!other.gameList_.isEmpty()) {
            // With no elements of its own, the builder adopts other's read-only list without
            // copying and clears the ownership bit, so the next add copies it first.
            if (gameList_.isEmpty()) {
              gameList_ = other.gameList_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise the builder takes its own copy if needed and appends other's elements at
              // the end.
              ensureGameListIsMutable();
              gameList_.addAll(other.gameList_);
            }
            onChanged();
          }
        } else {
          if (!other.gameList_.isEmpty()) {
            // An empty field builder is discarded so other's list can be adopted in place; it is
            // recreated only under alwaysUseFieldBuilders.
            if (gameListBuilder_.isEmpty()) {
              gameListBuilder_.dispose();
              gameListBuilder_ = null;
              gameList_ = other.gameList_;
              bitField0_ = (bitField0_ & ~0x00000001);
              gameListBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getGameListFieldBuilder() : null;
            } else {
              // A non-empty field builder gets other's elements appended as messages.
              gameListBuilder_.addAllMessages(other.gameList_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Checks each element's required fields on every call, without caching, since the list can
       * still change.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getGameListCount(); i++) {
          if (!getGameList(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        gameListResp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (gameListResp) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      /**
       * Shared empty list at first; see ensureGameListIsMutable for when it is replaced.
       */
      private List<gameSimpleInfo> gameList_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first change after creation, adoption or buildPartial copies the
       * current list into a new ArrayList and sets bit 0x1; later changes edit that copy in place.
       */
      private void ensureGameListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          gameList_ = new ArrayList<gameSimpleInfo>(gameList_);
          bitField0_ |= 0x00000001;
         }
      }
      
      /**
       * Null until nested builders are requested. Once created it holds the list, gameList_ is set
       * to null, and every list method goes through it.
       */
      private RepeatedFieldBuilder<
          gameSimpleInfo, gameSimpleInfo.Builder, gameSimpleInfoOrBuilder> gameListBuilder_;
      
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public List<gameSimpleInfo> getGameListList() {
        // A read-only view over the builder's current list. While the builder owns an ArrayList,
        // later additions show up through this view.
        if (gameListBuilder_ == null) {
          return Collections.unmodifiableList(gameList_);
        } else {
          return gameListBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public int getGameListCount() {
        if (gameListBuilder_ == null) {
          return gameList_.size();
        } else {
          return gameListBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public gameSimpleInfo getGameList(int index) {
        if (gameListBuilder_ == null) {
          return gameList_.get(index);
        } else {
          return gameListBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder setGameList(
          int index, gameSimpleInfo value) {
        // Null is rejected in the plain-list branch; the index has to name an existing element or
        // List.set throws.
        if (gameListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGameListIsMutable();
          gameList_.set(index, value);
          onChanged();
        } else {
          gameListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder setGameList(
          int index, gameSimpleInfo.Builder builderForValue) {
        // Calls build() on the given builder, so an element missing a required field throws here
        // rather than at this builder's own build.
        if (gameListBuilder_ == null) {
          ensureGameListIsMutable();
          gameList_.set(index, builderForValue.build());
          onChanged();
        } else {
          gameListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder addGameList(gameSimpleInfo value) {
        // Appends a built message; unlike the builder overloads, the element is not checked here
        // for required fields.
        if (gameListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGameListIsMutable();
          gameList_.add(value);
          onChanged();
        } else {
          gameListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder addGameList(
          int index, gameSimpleInfo value) {
        // Inserts at the given position, shifting later elements up by one; the index may equal
        // the current count to append.
        if (gameListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGameListIsMutable();
          gameList_.add(index, value);
          onChanged();
        } else {
          gameListBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder addGameList(
          gameSimpleInfo.Builder builderForValue) {
        if (gameListBuilder_ == null) {
          ensureGameListIsMutable();
          gameList_.add(builderForValue.build());
          onChanged();
        } else {
          gameListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder addGameList(
          int index, gameSimpleInfo.Builder builderForValue) {
        if (gameListBuilder_ == null) {
          ensureGameListIsMutable();
          gameList_.add(index, builderForValue.build());
          onChanged();
        } else {
          gameListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder addAllGameList(
          Iterable<? extends gameSimpleInfo> values) {
        // Takes an owned copy of the list, then appends every given element in iteration order.
        if (gameListBuilder_ == null) {
          ensureGameListIsMutable();
          super.addAll(values, gameList_);
          onChanged();
        } else {
          gameListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder clearGameList() {
        // Drops the list in favor of the shared empty one and clears the ownership bit instead of
        // emptying an owned list in place.
        if (gameListBuilder_ == null) {
          gameList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          gameListBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public Builder removeGameList(int index) {
        // Removes the element at index and shifts later ones down; an out-of-range index throws.
        if (gameListBuilder_ == null) {
          ensureGameListIsMutable();
          gameList_.remove(index);
          onChanged();
        } else {
          gameListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public gameSimpleInfo.Builder getGameListBuilder(
          int index) {
        // Asking for a nested builder creates the field builder, after which all access to the
        // list goes through it.
        return getGameListFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public gameSimpleInfoOrBuilder getGameListOrBuilder(
          int index) {
        // Returns the stored message without a field builder, or whichever of message or builder
        // the field builder holds at that index.
        if (gameListBuilder_ == null) {
          return gameList_.get(index);  } else {
          return gameListBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public List<? extends gameSimpleInfoOrBuilder> 
           getGameListOrBuilderList() {
        if (gameListBuilder_ != null) {
          return gameListBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(gameList_);
        }
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public gameSimpleInfo.Builder addGameListBuilder() {
        // Adds an empty element builder seeded from gameSimpleInfo's default instance; it has to
        // be filled in before build() succeeds, since that element has required fields.
        return getGameListFieldBuilder().addBuilder(
            gameSimpleInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public gameSimpleInfo.Builder addGameListBuilder(
          int index) {
        return getGameListFieldBuilder().addBuilder(
            index, gameSimpleInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .gameSimpleInfo game_list = 1;</code>
       */
      public List<gameSimpleInfo.Builder> 
           getGameListBuilderList() {
        return getGameListFieldBuilder().getBuilderList();
      }
      /**
       * Created on first need from the current list, with the ownership flag telling it whether it
       * may use that list in place, and with this builder as parent so element edits reach
       * onChanged.
       */
      private RepeatedFieldBuilder<
          gameSimpleInfo, gameSimpleInfo.Builder, gameSimpleInfoOrBuilder> 
          getGameListFieldBuilder() {
        if (gameListBuilder_ == null) {
          gameListBuilder_ = new RepeatedFieldBuilder<
              gameSimpleInfo, gameSimpleInfo.Builder, gameSimpleInfoOrBuilder>(
                  gameList_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // From here on the field builder holds the list; leaving gameList_ non-null would give
          // two diverging copies.
          gameList_ = null;
        }
        return gameListBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:gameListResp)
    }
    
    static {
      // Default instance with an empty list.
      defaultInstance = new gameListResp(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:gameListResp)
  }
  
  /**
   * Read API for a request holding only a required game id.
   */
  public interface gameMoreInfoReqOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gameMoreInfoReq)
      MessageOrBuilder {
    
    /**
     * <code>required int32 game_id = 1;</code>
     */
    boolean hasGameId();
    /**
     * <code>required int32 game_id = 1;</code>
     */
    int getGameId();
  }
  /**
   * Protobuf type {@code gameMoreInfoReq}
   */
  public  static final class gameMoreInfoReq extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:gameMoreInfoReq)
      gameMoreInfoReqOrBuilder {
    // Use gameMoreInfoReq.newBuilder() to construct.
    private gameMoreInfoReq(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private gameMoreInfoReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final gameMoreInfoReq defaultInstance;
    public static gameMoreInfoReq getDefaultInstance() {
      return defaultInstance;
    }
    
    public gameMoreInfoReq getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads field 1 as a varint and sends any other tag to unknownFields.
     */
    private gameMoreInfoReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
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
            // 8 = (1 << 3) | 0, field 1 as a varint.
            case 8: {
              bitField0_ |= 0x00000001;
              gameId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoReq_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gameMoreInfoReq.class, Builder.class);
    }
    
    public static Parser<gameMoreInfoReq> PARSER =
        new AbstractParser<gameMoreInfoReq>() {
      public gameMoreInfoReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new gameMoreInfoReq(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<gameMoreInfoReq> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    /**
     * 0 when absent; hasGameId tells an explicit 0 apart from a missing id.
     */
    private int gameId_;
    /**
     * <code>required int32 game_id = 1;</code>
     */
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 game_id = 1;</code>
     */
    public int getGameId() {
      return gameId_;
    }
    
    private void initFields() {
      gameId_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * game_id is the only field, and it is required, so this check is just its presence bit,
     * cached after the first call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      if (!hasGameId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes the id if present, followed by any unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, gameId_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // An id of 7 costs 1 tag byte plus 1 varint byte = 2 bytes; any negative id costs 11.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, gameId_);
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
    
    public static gameMoreInfoReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameMoreInfoReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameMoreInfoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameMoreInfoReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameMoreInfoReq parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameMoreInfoReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static gameMoreInfoReq parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gameMoreInfoReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static gameMoreInfoReq parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameMoreInfoReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(gameMoreInfoReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code gameMoreInfoReq}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:gameMoreInfoReq)
        gameMoreInfoReqOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoReq_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gameMoreInfoReq.class, Builder.class);
      }
      
      // Construct using iwan.tencent.com.protocol.GamesInfo.gameMoreInfoReq.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets the id to 0 and clears its bit, so build() fails until setGameId runs again.
       */
      public Builder clear() {
        super.clear();
        gameId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoReq_descriptor;
      }
      
      public gameMoreInfoReq getDefaultInstanceForType() {
        return gameMoreInfoReq.getDefaultInstance();
      }
      
      public gameMoreInfoReq build() {
        gameMoreInfoReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies the id and rebuilds the single-bit presence mask into the new message.
       */
      public gameMoreInfoReq buildPartial() {
        gameMoreInfoReq result = new gameMoreInfoReq(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.gameId_ = gameId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof gameMoreInfoReq) {
          return mergeFrom((gameMoreInfoReq)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Copies the id only when other has it; otherwise this builder's id and its bit stay.
       */
      public Builder mergeFrom(gameMoreInfoReq other) {
        if (other == gameMoreInfoReq.getDefaultInstance()) return this;
        if (other.hasGameId()) {
          setGameId(other.getGameId());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasGameId()) {
          
          return false;
        }
        return true;
      }
      
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        gameMoreInfoReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (gameMoreInfoReq) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      private int gameId_ ;
      /**
       * <code>required int32 game_id = 1;</code>
       */
      public boolean hasGameId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 game_id = 1;</code>
       */
      public int getGameId() {
        return gameId_;
      }
      /**
       * <code>required int32 game_id = 1;</code>
       */
      public Builder setGameId(int value) {
        // Any int, 0 included, makes the field present.
        bitField0_ |= 0x00000001;
        gameId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 game_id = 1;</code>
       */
      public Builder clearGameId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        gameId_ = 0;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:gameMoreInfoReq)
    }
    
    static {
      // Default instance: id 0, not present.
      defaultInstance = new gameMoreInfoReq(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:gameMoreInfoReq)
  }
  
  /**
   * Read API for the detail response, which has fifteen fields, eleven of them required.
   */
  public interface gameMoreInfoRespOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gameMoreInfoResp)
      MessageOrBuilder {
    
    /**
     * <code>required string gametitle_pic = 1;</code>
     */
    boolean hasGametitlePic();
    /**
     * <code>required string gametitle_pic = 1;</code>
     */
    String getGametitlePic();
    /**
     * <code>required string gametitle_pic = 1;</code>
     */
    ByteString
        getGametitlePicBytes();
    
    /**
     * <code>required int32 game_grade = 2;</code>
     */
    boolean hasGameGrade();
    /**
     * <code>required int32 game_grade = 2;</code>
     */
    int getGameGrade();
    
    /**
     * <code>required string intro_url = 3;</code>
     */
    boolean hasIntroUrl();
    /**
     * <code>required string intro_url = 3;</code>
     */
    String getIntroUrl();
    /**
     * <code>required string intro_url = 3;</code>
     */
    ByteString
        getIntroUrlBytes();
    
    /**
     * <code>required string video_url = 4;</code>
     */
    boolean hasVideoUrl();
    /**
     * <code>required string video_url = 4;</code>
     */
    String getVideoUrl();
    /**
     * <code>required string video_url = 4;</code>
     */
    ByteString
        getVideoUrlBytes();
    
    /**
     * <code>required string profile_url = 5;</code>
     */
    boolean hasProfileUrl();
    /**
     * <code>required string profile_url = 5;</code>
     */
    String getProfileUrl();
    /**
     * <code>required string profile_url = 5;</code>
     */
    ByteString
        getProfileUrlBytes();
    
    /**
     * <code>optional string download_url = 6;</code>
     */
    boolean hasDownloadUrl();
    /**
     * <code>optional string download_url = 6;</code>
     */
    String getDownloadUrl();
    /**
     * <code>optional string download_url = 6;</code>
     */
    ByteString
        getDownloadUrlBytes();
    
    /**
     * <code>required int32 download_num = 7;</code>
     */
    boolean hasDownloadNum();
    /**
     * <code>required int32 download_num = 7;</code>
     */
    int getDownloadNum();
    
    /**
     * <code>required int32 game_price = 8;</code>
     */
    boolean hasGamePrice();
    /**
     * <code>required int32 game_price = 8;</code>
     */
    int getGamePrice();
    
    /**
     * <code>optional int32 gift_id = 9;</code>
     */
    boolean hasGiftId();
    /**
     * <code>optional int32 gift_id = 9;</code>
     */
    int getGiftId();
    
    /**
     * <code>required string game_screencap = 10;</code>
     */
    boolean hasGameScreencap();
    /**
     * <code>required string game_screencap = 10;</code>
     */
    String getGameScreencap();
    /**
     * <code>required string game_screencap = 10;</code>
     */
    ByteString
        getGameScreencapBytes();
    
    /**
     * <code>required string recommend_tips = 11;</code>
     */
    boolean hasRecommendTips();
    /**
     * <code>required string recommend_tips = 11;</code>
     */
    String getRecommendTips();
    /**
     * <code>required string recommend_tips = 11;</code>
     */
    ByteString
        getRecommendTipsBytes();
    
    /**
     * <code>required int32 is_limitFree = 12;</code>
     */
    boolean hasIsLimitFree();
    /**
     * <code>required int32 is_limitFree = 12;</code>
     */
    int getIsLimitFree();
    
    /**
     * <code>required string openID = 13;</code>
     *
     * <pre>
     *openID
     * </pre>
     */
    boolean hasOpenID();
    /**
     * <code>required string openID = 13;</code>
     *
     * <pre>
     *openID
     * </pre>
     */
    String getOpenID();
    /**
     * <code>required string openID = 13;</code>
     *
     * <pre>
     *openID
     * </pre>
     */
    ByteString
        getOpenIDBytes();
    
    /**
     * <code>optional string game_icon = 14;</code>
     */
    boolean hasGameIcon();
    /**
     * <code>optional string game_icon = 14;</code>
     */
    String getGameIcon();
    /**
     * <code>optional string game_icon = 14;</code>
     */
    ByteString
        getGameIconBytes();
    
    /**
     * <code>optional string game_name = 15;</code>
     */
    boolean hasGameName();
    /**
     * <code>optional string game_name = 15;</code>
     */
    String getGameName();
    /**
     * <code>optional string game_name = 15;</code>
     */
    ByteString
        getGameNameBytes();
  }
  /**
   * Protobuf type {@code gameMoreInfoResp}
   */
  public  static final class gameMoreInfoResp extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:gameMoreInfoResp)
      gameMoreInfoRespOrBuilder {
    // Use gameMoreInfoResp.newBuilder() to construct.
    private gameMoreInfoResp(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private gameMoreInfoResp(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final gameMoreInfoResp defaultInstance;
    public static gameMoreInfoResp getDefaultInstance() {
      return defaultInstance;
    }
    
    public gameMoreInfoResp getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as the other messages, over fields 1 to 15; each recognised tag sets the bit 1
     * << (field - 1).
     */
    private gameMoreInfoResp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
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
            // 10 = (1 << 3) | 2, field 1 as a length-delimited string.
            case 10: {
              bitField0_ |= 0x00000001;
              gametitlePic_ = input.readBytes();
              break;
            }
            // 16 = (2 << 3) | 0, field 2 as a varint.
            case 16: {
              bitField0_ |= 0x00000002;
              gameGrade_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              introUrl_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              videoUrl_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              profileUrl_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              downloadUrl_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              downloadNum_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              gamePrice_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              giftId_ = input.readInt32();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              gameScreencap_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              recommendTips_ = input.readBytes();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000800;
              isLimitFree_ = input.readInt32();
              break;
            }
            // 106 = (13 << 3) | 2, field 13 as a string, with presence bit 0x1000.
            case 106: {
              bitField0_ |= 0x00001000;
              openID_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x00002000;
              gameIcon_ = input.readBytes();
              break;
            }
            // 122 = (15 << 3) | 2 is the highest field here; 15 is also the largest number whose
            // tag fits in one byte, since (15 << 3) | 7 = 127.
            case 122: {
              bitField0_ |= 0x00004000;
              gameName_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoResp_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoResp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gameMoreInfoResp.class, Builder.class);
    }
    
    public static Parser<gameMoreInfoResp> PARSER =
        new AbstractParser<gameMoreInfoResp>() {
      public gameMoreInfoResp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new gameMoreInfoResp(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<gameMoreInfoResp> getParserForType() {
      return PARSER;
    }
    
    /**
     * Fifteen presence bits, 0x1 through 0x4000, one per field.
     */
    private int bitField0_;
    public static final int GAMETITLE_PIC_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString with the same lazy conversion as in gameSimpleInfo: decoded
     * text is cached only when the bytes are valid UTF-8.
     */
    private Object gametitlePic_;
    /**
     * <code>required string gametitle_pic = 1;</code>
     */
    public boolean hasGametitlePic() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string gametitle_pic = 1;</code>
     */
    public String getGametitlePic() {
      // Decodes on first read; invalid UTF-8 leaves the bytes stored so writeTo sends back what
      // was received.
      Object ref = gametitlePic_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gametitlePic_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string gametitle_pic = 1;</code>
     */
    public ByteString
        getGametitlePicBytes() {
      Object ref = gametitlePic_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gametitlePic_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int GAME_GRADE_FIELD_NUMBER = 2;
    private int gameGrade_;
    /**
     * <code>required int32 game_grade = 2;</code>
     */
    public boolean hasGameGrade() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 game_grade = 2;</code>
     */
    public int getGameGrade() {
      return gameGrade_;
    }
    
    public static final int INTRO_URL_FIELD_NUMBER = 3;
    private Object introUrl_;
    /**
     * <code>required string intro_url = 3;</code>
     */
    public boolean hasIntroUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string intro_url = 3;</code>
     */
    public String getIntroUrl() {
      Object ref = introUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          introUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string intro_url = 3;</code>
     */
    public ByteString
        getIntroUrlBytes() {
      Object ref = introUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        introUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int VIDEO_URL_FIELD_NUMBER = 4;
    private Object videoUrl_;
    /**
     * <code>required string video_url = 4;</code>
     */
    public boolean hasVideoUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required string video_url = 4;</code>
     */
    public String getVideoUrl() {
      Object ref = videoUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string video_url = 4;</code>
     */
    public ByteString
        getVideoUrlBytes() {
      Object ref = videoUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        videoUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int PROFILE_URL_FIELD_NUMBER = 5;
    private Object profileUrl_;
    /**
     * <code>required string profile_url = 5;</code>
     */
    public boolean hasProfileUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required string profile_url = 5;</code>
     */
    public String getProfileUrl() {
      Object ref = profileUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          profileUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string profile_url = 5;</code>
     */
    public ByteString
        getProfileUrlBytes() {
      Object ref = profileUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        profileUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int DOWNLOAD_URL_FIELD_NUMBER = 6;
    private Object downloadUrl_;
    /**
     * <code>optional string download_url = 6;</code>
     */
    public boolean hasDownloadUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string download_url = 6;</code>
     */
    public String getDownloadUrl() {
      Object ref = downloadUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string download_url = 6;</code>
     */
    public ByteString
        getDownloadUrlBytes() {
      Object ref = downloadUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        downloadUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int DOWNLOAD_NUM_FIELD_NUMBER = 7;
    /**
     * An int here, while gameSimpleInfo's field with the same name is a string, so values do not
     * carry across between the two types without conversion.
     */
    private int downloadNum_;
    /**
     * <code>required int32 download_num = 7;</code>
     */
    public boolean hasDownloadNum() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>required int32 download_num = 7;</code>
     */
    public int getDownloadNum() {
      return downloadNum_;
    }
    
    public static final int GAME_PRICE_FIELD_NUMBER = 8;
    private int gamePrice_;
    /**
     * <code>required int32 game_price = 8;</code>
     */
    public boolean hasGamePrice() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>required int32 game_price = 8;</code>
     */
    public int getGamePrice() {
      return gamePrice_;
    }
    
    public static final int GIFT_ID_FIELD_NUMBER = 9;
    /**
     * Optional int, read as 0 when absent; isInitialized does not check it.
     */
    private int giftId_;
    /**
     * <code>optional int32 gift_id = 9;</code>
     */
    public boolean hasGiftId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 gift_id = 9;</code>
     */
    public int getGiftId() {
      return giftId_;
    }
    
    public static final int GAME_SCREENCAP_FIELD_NUMBER = 10;
    private Object gameScreencap_;
    /**
     * <code>required string game_screencap = 10;</code>
     */
    public boolean hasGameScreencap() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>required string game_screencap = 10;</code>
     */
    public String getGameScreencap() {
      Object ref = gameScreencap_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameScreencap_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string game_screencap = 10;</code>
     */
    public ByteString
        getGameScreencapBytes() {
      Object ref = gameScreencap_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameScreencap_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int RECOMMEND_TIPS_FIELD_NUMBER = 11;
    private Object recommendTips_;
    /**
     * <code>required string recommend_tips = 11;</code>
     */
    public boolean hasRecommendTips() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>required string recommend_tips = 11;</code>
     */
    public String getRecommendTips() {
      Object ref = recommendTips_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recommendTips_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string recommend_tips = 11;</code>
     */
    public ByteString
        getRecommendTipsBytes() {
      Object ref = recommendTips_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        recommendTips_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int IS_LIMITFREE_FIELD_NUMBER = 12;
    private int isLimitFree_;
    /**
     * <code>required int32 is_limitFree = 12;</code>
     */
    public boolean hasIsLimitFree() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>required int32 is_limitFree = 12;</code>
     */
    public int getIsLimitFree() {
      return isLimitFree_;
    }
    
    public static final int OPENID_FIELD_NUMBER = 13;
    /**
     * Required string at field 13, cached under the same String/ByteString rule as the other
     * strings.
     */
    private Object openID_;
    /**
     * <code>required string openID = 13;</code>
     *
     * <pre>
     *openID
     * </pre>
     */
    public boolean hasOpenID() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>required string openID = 13;</code>
     *
     * <pre>
     *openID
     * </pre>
     */
    public String getOpenID() {
      Object ref = openID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          openID_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string openID = 13;</code>
     *
     * <pre>
     *openID
     * </pre>
     */
    public ByteString
        getOpenIDBytes() {
      Object ref = openID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        openID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int GAME_ICON_FIELD_NUMBER = 14;
    private Object gameIcon_;
    /**
     * <code>optional string game_icon = 14;</code>
     */
    public boolean hasGameIcon() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional string game_icon = 14;</code>
     */
    public String getGameIcon() {
      Object ref = gameIcon_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameIcon_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string game_icon = 14;</code>
     */
    public ByteString
        getGameIconBytes() {
      Object ref = gameIcon_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameIcon_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int GAME_NAME_FIELD_NUMBER = 15;
    private Object gameName_;
    /**
     * <code>optional string game_name = 15;</code>
     */
    public boolean hasGameName() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional string game_name = 15;</code>
     */
    public String getGameName() {
      Object ref = gameName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string game_name = 15;</code>
     */
    public ByteString
        getGameNameBytes() {
      Object ref = gameName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults: "" for the ten strings and 0 for the five ints, with no presence bits.
     */
    private void initFields() {
      gametitlePic_ = "";
      gameGrade_ = 0;
      introUrl_ = "";
      videoUrl_ = "";
      profileUrl_ = "";
      downloadUrl_ = "";
      downloadNum_ = 0;
      gamePrice_ = 0;
      giftId_ = 0;
      gameScreencap_ = "";
      recommendTips_ = "";
      isLimitFree_ = 0;
      openID_ = "";
      gameIcon_ = "";
      gameName_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the eleven required fields in field order; download_url, gift_id, game_icon and
     * game_name are optional and never checked. The result is cached after the first call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      if (!hasGametitlePic()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameGrade()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIntroUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVideoUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasProfileUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDownloadNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGamePrice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameScreencap()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRecommendTips()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIsLimitFree()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOpenID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes each present field in number order, 1 through 15, then unknown fields; an absent
     * optional field adds no bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getGametitlePicBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, gameGrade_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getIntroUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getProfileUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDownloadUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, downloadNum_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, gamePrice_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, giftId_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getGameScreencapBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getRecommendTipsBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, isLimitFree_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getOpenIDBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getGameIconBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getGameNameBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Adds the cost of each present field. For example, grade 5, price 0 and download count 1000
     * cost (1 + 1) + (1 + 1) + (1 + 2) = 7 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getGametitlePicBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, gameGrade_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getIntroUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getProfileUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getDownloadUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, downloadNum_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, gamePrice_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt32Size(9, giftId_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getGameScreencapBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, getRecommendTipsBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeInt32Size(12, isLimitFree_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBytesSize(13, getOpenIDBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeBytesSize(14, getGameIconBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeBytesSize(15, getGameNameBytes());
      }
      // Unknown fields are counted last, matching writeTo; the total is then cached.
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
    
    public static gameMoreInfoResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameMoreInfoResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameMoreInfoResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameMoreInfoResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameMoreInfoResp parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameMoreInfoResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static gameMoreInfoResp parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gameMoreInfoResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static gameMoreInfoResp parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static gameMoreInfoResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(gameMoreInfoResp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code gameMoreInfoResp}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:gameMoreInfoResp)
        gameMoreInfoRespOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoResp_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoResp_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gameMoreInfoResp.class, Builder.class);
      }
      
      // Construct using iwan.tencent.com.protocol.GamesInfo.gameMoreInfoResp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets all fifteen fields and clears each of their bits, so a cleared builder fails
       * build() until the eleven required fields are set again.
       */
      public Builder clear() {
        super.clear();
        gametitlePic_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        gameGrade_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        introUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        videoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        profileUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        downloadUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        downloadNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        gamePrice_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        giftId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        gameScreencap_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        recommendTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        isLimitFree_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        openID_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        gameIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        gameName_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.GamesInfo.internal_static_gameMoreInfoResp_descriptor;
      }
      
      public gameMoreInfoResp getDefaultInstanceForType() {
        return gameMoreInfoResp.getDefaultInstance();
      }
      
      public gameMoreInfoResp build() {
        gameMoreInfoResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies each of the fifteen values and rebuilds the mask from the builder's bits, field by
       * field in order.
       */
      public gameMoreInfoResp buildPartial() {
        gameMoreInfoResp result = new gameMoreInfoResp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.gametitlePic_ = gametitlePic_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.gameGrade_ = gameGrade_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.introUrl_ = introUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.videoUrl_ = videoUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.profileUrl_ = profileUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.downloadUrl_ = downloadUrl_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.downloadNum_ = downloadNum_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.gamePrice_ = gamePrice_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.giftId_ = giftId_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.gameScreencap_ = gameScreencap_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.recommendTips_ = recommendTips_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.isLimitFree_ = isLimitFree_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.openID_ = openID_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.gameIcon_ = gameIcon_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.gameName_ = gameName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof gameMoreInfoResp) {
          return mergeFrom((gameMoreInfoResp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * String fields copy the stored Object directly and int fields go through their setters;
       * only fields present in other change this builder.
       */
      public Builder mergeFrom(gameMoreInfoResp other) {
        if (other == gameMoreInfoResp.getDefaultInstance()) return this;
        if (other.hasGametitlePic()) {
          bitField0_ |= 0x00000001;
          gametitlePic_ = other.gametitlePic_;
          onChanged();
        }
        if (other.hasGameGrade()) {
          setGameGrade(other.getGameGrade());
        }
        if (other.hasIntroUrl()) {
          bitField0_ |= 0x00000004;
          introUrl_ = other.introUrl_;
          onChanged();
        }
        if (other.hasVideoUrl()) {
          bitField0_ |= 0x00000008;
          videoUrl_ = other.videoUrl_;
          onChanged();
        }
        if (other.hasProfileUrl()) {
          bitField0_ |= 0x00000010;
          profileUrl_ = other.profileUrl_;
          onChanged();
        }
        if (other.hasDownloadUrl()) {
          bitField0_ |= 0x00000020;
          downloadUrl_ = other.downloadUrl_;
          onChanged();
        }
        if (other.hasDownloadNum()) {
          setDownloadNum(other.getDownloadNum());
        }
        if (other.hasGamePrice()) {
          setGamePrice(other.getGamePrice());
        }
        if (other.hasGiftId()) {
          setGiftId(other.getGiftId());
        }
        if (other.hasGameScreencap()) {
          bitField0_ |= 0x00000200;
          gameScreencap_ = other.gameScreencap_;
          onChanged();
        }
        if (other.hasRecommendTips()) {
          bitField0_ |= 0x00000400;
          recommendTips_ = other.recommendTips_;
          onChanged();
        }
        if (other.hasIsLimitFree()) {
          setIsLimitFree(other.getIsLimitFree());
        }
        if (other.hasOpenID()) {
          bitField0_ |= 0x00001000;
          openID_ = other.openID_;
          onChanged();
        }
        if (other.hasGameIcon()) {
          bitField0_ |= 0x00002000;
          gameIcon_ = other.gameIcon_;
          onChanged();
        }
        if (other.hasGameName()) {
          bitField0_ |= 0x00004000;
          gameName_ = other.gameName_;
          onChanged();
        }
        // Unknown fields from the source are merged last and travel into the next built message.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * The same eleven required checks as the message, without caching, since builder state can
       * change.
       */
      public final boolean isInitialized() {
        if (!hasGametitlePic()) {
          
          return false;
        }
        if (!hasGameGrade()) {
          
          return false;
        }
        if (!hasIntroUrl()) {
          
          return false;
        }
        if (!hasVideoUrl()) {
          
          return false;
        }
        if (!hasProfileUrl()) {
          
          return false;
        }
        if (!hasDownloadNum()) {
          
          return false;
        }
        if (!hasGamePrice()) {
          
          return false;
        }
        if (!hasGameScreencap()) {
          
          return false;
        }
        if (!hasRecommendTips()) {
          
          return false;
        }
        if (!hasIsLimitFree()) {
          
          return false;
        }
        if (!hasOpenID()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Same partial-merge rule: fields read before a parse error are merged into this builder
       * before the exception leaves.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        gameMoreInfoResp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (gameMoreInfoResp) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      /**
       * Builder storage for field 1; "" until set, and not present until a setter or merge raises
       * bit 0x1.
       */
      private Object gametitlePic_ = "";
      /**
       * <code>required string gametitle_pic = 1;</code>
       */
      public boolean hasGametitlePic() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string gametitle_pic = 1;</code>
       */
      public String getGametitlePic() {
        Object ref = gametitlePic_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gametitlePic_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string gametitle_pic = 1;</code>
       */
      public ByteString
          getGametitlePicBytes() {
        Object ref = gametitlePic_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gametitlePic_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string gametitle_pic = 1;</code>
       */
      public Builder setGametitlePic(
          String value) {
        // Null throws NullPointerException; use clearGametitlePic to remove the value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        gametitlePic_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string gametitle_pic = 1;</code>
       */
      public Builder clearGametitlePic() {
        // Clears the bit and restores "" from the default instance.
        bitField0_ = (bitField0_ & ~0x00000001);
        gametitlePic_ = getDefaultInstance().getGametitlePic();
        onChanged();
        return this;
      }
      /**
       * <code>required string gametitle_pic = 1;</code>
       */
      public Builder setGametitlePicBytes(
          ByteString value) {
        // Raw bytes are stored as given and written unchanged; nothing checks that they are UTF-8.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        gametitlePic_ = value;
        onChanged();
        return this;
      }
      
      private int gameGrade_ ;
      /**
       * <code>required int32 game_grade = 2;</code>
       */
      public boolean hasGameGrade() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 game_grade = 2;</code>
       */
      public int getGameGrade() {
        return gameGrade_;
      }
      /**
       * <code>required int32 game_grade = 2;</code>
       */
      public Builder setGameGrade(int value) {
        // Any int counts, 0 included; setting it raises bit 0x2.
        bitField0_ |= 0x00000002;
        gameGrade_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 game_grade = 2;</code>
       */
      public Builder clearGameGrade() {
        bitField0_ = (bitField0_ & ~0x00000002);
        gameGrade_ = 0;
        onChanged();
        return this;
      }
      
      private Object introUrl_ = "";
      /**
       * <code>required string intro_url = 3;</code>
       */
      public boolean hasIntroUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string intro_url = 3;</code>
       */
      public String getIntroUrl() {
        Object ref = introUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          introUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string intro_url = 3;</code>
       */
      public ByteString
          getIntroUrlBytes() {
        Object ref = introUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          introUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string intro_url = 3;</code>
       */
      public Builder setIntroUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        introUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string intro_url = 3;</code>
       */
      public Builder clearIntroUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        introUrl_ = getDefaultInstance().getIntroUrl();
        onChanged();
        return this;
      }
      /**
       * <code>required string intro_url = 3;</code>
       */
      public Builder setIntroUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        introUrl_ = value;
        onChanged();
        return this;
      }
      
      private Object videoUrl_ = "";
      /**
       * <code>required string video_url = 4;</code>
       */
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>required string video_url = 4;</code>
       */
      public String getVideoUrl() {
        Object ref = videoUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          videoUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string video_url = 4;</code>
       */
      public ByteString
          getVideoUrlBytes() {
        Object ref = videoUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          videoUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string video_url = 4;</code>
       */
      public Builder setVideoUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string video_url = 4;</code>
       */
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      /**
       * <code>required string video_url = 4;</code>
       */
      public Builder setVideoUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      
      private Object profileUrl_ = "";
      /**
       * <code>required string profile_url = 5;</code>
       */
      public boolean hasProfileUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>required string profile_url = 5;</code>
       */
      public String getProfileUrl() {
        Object ref = profileUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          profileUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string profile_url = 5;</code>
       */
      public ByteString
          getProfileUrlBytes() {
        Object ref = profileUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          profileUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string profile_url = 5;</code>
       */
      public Builder setProfileUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        profileUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string profile_url = 5;</code>
       */
      public Builder clearProfileUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        profileUrl_ = getDefaultInstance().getProfileUrl();
        onChanged();
        return this;
      }
      /**
       * <code>required string profile_url = 5;</code>
       */
      public Builder setProfileUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        profileUrl_ = value;
        onChanged();
        return this;
      }
      
      private Object downloadUrl_ = "";
      /**
       * <code>optional string download_url = 6;</code>
       */
      public boolean hasDownloadUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional string download_url = 6;</code>
       */
      public String getDownloadUrl() {
        Object ref = downloadUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          downloadUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string download_url = 6;</code>
       */
      public ByteString
          getDownloadUrlBytes() {
        Object ref = downloadUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          downloadUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string download_url = 6;</code>
       */
      public Builder setDownloadUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        downloadUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string download_url = 6;</code>
       */
      public Builder clearDownloadUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        downloadUrl_ = getDefaultInstance().getDownloadUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string download_url = 6;</code>
       */
      public Builder setDownloadUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        downloadUrl_ = value;
        onChanged();
        return this;
      }
      
      private int downloadNum_ ;
      /**
       * <code>required int32 download_num = 7;</code>
       */
      public boolean hasDownloadNum() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>required int32 download_num = 7;</code>
       */
      public int getDownloadNum() {
        return downloadNum_;
      }
      /**
       * <code>required int32 download_num = 7;</code>
       */
      public Builder setDownloadNum(int value) {
        // Required: build() fails while bit 0x40 is clear, even if the value was left at 0.
        bitField0_ |= 0x00000040;
        downloadNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 download_num = 7;</code>
       */
      public Builder clearDownloadNum() {
        bitField0_ = (bitField0_ & ~0x00000040);
        downloadNum_ = 0;
        onChanged();
        return this;
      }
      
      private int gamePrice_ ;
      /**
       * <code>required int32 game_price = 8;</code>
       */
      public boolean hasGamePrice() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>required int32 game_price = 8;</code>
       */
      public int getGamePrice() {
        return gamePrice_;
      }
      /**
       * <code>required int32 game_price = 8;</code>
       */
      public Builder setGamePrice(int value) {
        // Sets bit 0x80; 0 is a valid price value, not the same as an absent one.
        bitField0_ |= 0x00000080;
        gamePrice_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 game_price = 8;</code>
       */
      public Builder clearGamePrice() {
        bitField0_ = (bitField0_ & ~0x00000080);
        gamePrice_ = 0;
        onChanged();
        return this;
      }
      
      private int giftId_ ;
      /**
       * <code>optional int32 gift_id = 9;</code>
       */
      public boolean hasGiftId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int32 gift_id = 9;</code>
       */
      public int getGiftId() {
        return giftId_;
      }
      /**
       * <code>optional int32 gift_id = 9;</code>
       */
      public Builder setGiftId(int value) {
        // Optional field 9; once set, even to 0, it is written on the wire.
        bitField0_ |= 0x00000100;
        giftId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 gift_id = 9;</code>
       */
      public Builder clearGiftId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        giftId_ = 0;
        onChanged();
        return this;
      }
      
      private Object gameScreencap_ = "";
      /**
       * <code>required string game_screencap = 10;</code>
       */
      public boolean hasGameScreencap() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>required string game_screencap = 10;</code>
       */
      public String getGameScreencap() {
        Object ref = gameScreencap_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gameScreencap_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string game_screencap = 10;</code>
       */
      public ByteString
          getGameScreencapBytes() {
        Object ref = gameScreencap_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameScreencap_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string game_screencap = 10;</code>
       */
      public Builder setGameScreencap(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        gameScreencap_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string game_screencap = 10;</code>
       */
      public Builder clearGameScreencap() {
        bitField0_ = (bitField0_ & ~0x00000200);
        gameScreencap_ = getDefaultInstance().getGameScreencap();
        onChanged();
        return this;
      }
      /**
       * <code>required string game_screencap = 10;</code>
       */
      public Builder setGameScreencapBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        gameScreencap_ = value;
        onChanged();
        return this;
      }
      
      private Object recommendTips_ = "";
      /**
       * <code>required string recommend_tips = 11;</code>
       */
      public boolean hasRecommendTips() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>required string recommend_tips = 11;</code>
       */
      public String getRecommendTips() {
        Object ref = recommendTips_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          recommendTips_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string recommend_tips = 11;</code>
       */
      public ByteString
          getRecommendTipsBytes() {
        Object ref = recommendTips_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          recommendTips_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string recommend_tips = 11;</code>
       */
      public Builder setRecommendTips(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        recommendTips_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string recommend_tips = 11;</code>
       */
      public Builder clearRecommendTips() {
        bitField0_ = (bitField0_ & ~0x00000400);
        recommendTips_ = getDefaultInstance().getRecommendTips();
        onChanged();
        return this;
      }
      /**
       * <code>required string recommend_tips = 11;</code>
       */
      public Builder setRecommendTipsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        recommendTips_ = value;
        onChanged();
        return this;
      }
      
      private int isLimitFree_ ;
      /**
       * <code>required int32 is_limitFree = 12;</code>
       */
      public boolean hasIsLimitFree() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>required int32 is_limitFree = 12;</code>
       */
      public int getIsLimitFree() {
        return isLimitFree_;
      }
      /**
       * <code>required int32 is_limitFree = 12;</code>
       */
      public Builder setIsLimitFree(int value) {
        // Required field 12, presence bit 0x800 (1 << 11).
        bitField0_ |= 0x00000800;
        isLimitFree_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 is_limitFree = 12;</code>
       */
      public Builder clearIsLimitFree() {
        bitField0_ = (bitField0_ & ~0x00000800);
        isLimitFree_ = 0;
        onChanged();
        return this;
      }
      
      /**
       * Required string at field 13; build() fails until it is set.
       */
      private Object openID_ = "";
      /**
       * <code>required string openID = 13;</code>
       *
       * <pre>
       *openID
       * </pre>
       */
      public boolean hasOpenID() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>required string openID = 13;</code>
       *
       * <pre>
       *openID
       * </pre>
       */
      public String getOpenID() {
        Object ref = openID_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          openID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string openID = 13;</code>
       *
       * <pre>
       *openID
       * </pre>
       */
      public ByteString
          getOpenIDBytes() {
        Object ref = openID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          openID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string openID = 13;</code>
       *
       * <pre>
       *openID
       * </pre>
       */
      public Builder setOpenID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        openID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string openID = 13;</code>
       *
       * <pre>
       *openID
       * </pre>
       */
      public Builder clearOpenID() {
        // Clearing this required field makes build() fail until it is set again.
        bitField0_ = (bitField0_ & ~0x00001000);
        openID_ = getDefaultInstance().getOpenID();
        onChanged();
        return this;
      }
      /**
       * <code>required string openID = 13;</code>
       *
       * <pre>
       *openID
       * </pre>
       */
      public Builder setOpenIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        openID_ = value;
        onChanged();
        return this;
      }
      
      private Object gameIcon_ = "";
      /**
       * <code>optional string game_icon = 14;</code>
       */
      public boolean hasGameIcon() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional string game_icon = 14;</code>
       */
      public String getGameIcon() {
        Object ref = gameIcon_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gameIcon_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string game_icon = 14;</code>
       */
      public ByteString
          getGameIconBytes() {
        Object ref = gameIcon_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameIcon_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string game_icon = 14;</code>
       */
      public Builder setGameIcon(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Optional field 14; leaving it unset does not block build().
  bitField0_ |= 0x00002000;
        gameIcon_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string game_icon = 14;</code>
       */
      public Builder clearGameIcon() {
        bitField0_ = (bitField0_ & ~0x00002000);
        gameIcon_ = getDefaultInstance().getGameIcon();
        onChanged();
        return this;
      }
      /**
       * <code>optional string game_icon = 14;</code>
       */
      public Builder setGameIconBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        gameIcon_ = value;
        onChanged();
        return this;
      }
      
      private Object gameName_ = "";
      /**
       * <code>optional string game_name = 15;</code>
       */
      public boolean hasGameName() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional string game_name = 15;</code>
       */
      public String getGameName() {
        Object ref = gameName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          gameName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string game_name = 15;</code>
       */
      public ByteString
          getGameNameBytes() {
        Object ref = gameName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string game_name = 15;</code>
       */
      public Builder setGameName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        gameName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string game_name = 15;</code>
       */
      public Builder clearGameName() {
        bitField0_ = (bitField0_ & ~0x00004000);
        gameName_ = getDefaultInstance().getGameName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string game_name = 15;</code>
       */
      public Builder setGameNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Optional field 15, presence bit 0x4000, the highest bit this builder uses.
  bitField0_ |= 0x00004000;
        gameName_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:gameMoreInfoResp)
    }
    
    static {
      // Default instance: fifteen default values and no presence bits.
      defaultInstance = new gameMoreInfoResp(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:gameMoreInfoResp)
  }
  
  /**
   * Descriptor and accessor-table statics, one pair per message type, all null until the assigner
   * in the static block below fills them in.
   */
  private static Descriptors.Descriptor
    internal_static_gameSimpleInfo_descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable
      internal_static_gameSimpleInfo_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_gameListReq_descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable
      internal_static_gameListReq_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_gameListResp_descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable
      internal_static_gameListResp_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_gameMoreInfoReq_descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable
      internal_static_gameMoreInfoReq_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_gameMoreInfoResp_descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable
      internal_static_gameMoreInfoResp_fieldAccessorTable;
  
  /**
   * The file-level descriptor, available once GamesInfo's static initializer has finished.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // The file's descriptor in serialized form, split across string literals that the library
    // joins back together before parsing it. It has to stay byte-for-byte in step with the field
    // numbers and types used in the classes above.
    String[] descriptorData = {
      "\n\023gameRecommend.proto\"\202\002\n\016gameSimpleInfo\022" +
      "\021\n\tgame_icon\030\001 \002(\t\022\021\n\tgame_name\030\002 \002(\t\022\022\n" +
      "\ngame_intro\030\003 \002(\t\022\020\n\010is_cream\030\004 \002(\005\022\023\n\013i" +
      "s_giftGame\030\005 \002(\005\022\024\n\014gift_percent\030\006 \001(\005\022\017" +
      "\n\007game_id\030\007 \002(\005\022\021\n\tgame_star\030\010 \001(\t\022\024\n\014do" +
      "wnload_num\030\t \001(\t\022\024\n\014package_name\030\n \001(\t\022\024" +
      "\n\014package_size\030\013 \001(\t\022\023\n\013package_url\030\014 \001(" +
      "\t\"r\n\013gameListReq\022(\n\tgame_kind\030\001 \002(\0162\025.ga" +
      "meListReq.gameKind\022\020\n\010page_req\030\002 \002(\005\"\'\n\010" +
      "gameKind\022\014\n\010all_game\020\000\022\r\n\tgift_game\020\001\"2",
      "\n\014gameListResp\022\"\n\tgame_list\030\001 \003(\0132\017.game" +
      "SimpleInfo\"\"\n\017gameMoreInfoReq\022\017\n\007game_id" +
      "\030\001 \002(\005\"\305\002\n\020gameMoreInfoResp\022\025\n\rgametitle" +
      "_pic\030\001 \002(\t\022\022\n\ngame_grade\030\002 \002(\005\022\021\n\tintro_u" +
      "rl\030\003 \002(\t\022\021\n\tvideo_url\030\004 \002(\t\022\023\n\013profile_u" +
      "rl\030\005 \002(\t\022\024\n\014download_url\030\006 \001(\t\022\024\n\014downlo" +
      "ad_num\030\007 \002(\005\022\022\n\ngame_price\030\010 \002(\005\022\017\n\007gift" +
      "_id\030\t \001(\005\022\026\n\016game_screencap\030\n \002(\t\022\026\n\016rec" +
      "ommend_tips\030\013 \002(\t\022\024\n\014is_limitFree\030\014 \002(\005\022" +
      "\016\n\006openID\030\r \002(\t\022\021\n\tgame_icon\030\016 \001(\t\022\021\n\tg",
      "ame_name\030\017 \001(\tB&\n\031iwan.tencent.com.protoc" +
      "olB\tGamesInfo"
    };
    // Callback the library runs once the file descriptor is built; it stores the root and each
    // message's descriptor and accessor table in the statics above.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Stored first, because the getDescriptor() calls on the next lines read this field.
          descriptor = root;
          // Message types are numbered in the order the file declares them: 0 is gameSimpleInfo,
          // then gameListReq, gameListResp, gameMoreInfoReq and gameMoreInfoResp.
          internal_static_gameSimpleInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names are camel-case field names in field order; reflection turns "GameIcon" into
          // hasGameIcon, getGameIcon and setGameIcon, so renaming an accessor breaks reflective
          // access.
          internal_static_gameSimpleInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_gameSimpleInfo_descriptor,
              new String[] { "GameIcon", "GameName", "GameIntro", "IsCream", "IsGiftGame", "GiftPercent", "GameId", "GameStar", "DownloadNum", "PackageName", "PackageSize", "PackageUrl", });
          internal_static_gameListReq_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Two entries, in field order: GameKind then PageReq.
          internal_static_gameListReq_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_gameListReq_descriptor,
              new String[] { "GameKind", "PageReq", });
          internal_static_gameListResp_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // One entry for the repeated field; the library looks up its list accessors, such as
          // getGameListList and getGameListCount.
          internal_static_gameListResp_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_gameListResp_descriptor,
              new String[] { "GameList", });
          internal_static_gameMoreInfoReq_descriptor =
            getDescriptor().getMessageTypes().get(3);
          // One entry: the required GameId accessor.
          internal_static_gameMoreInfoReq_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_gameMoreInfoReq_descriptor,
              new String[] { "GameId", });
          internal_static_gameMoreInfoResp_descriptor =
            getDescriptor().getMessageTypes().get(4);
          // Fifteen entries, in the same order as field numbers 1 to 15 in gameMoreInfoResp.
          internal_static_gameMoreInfoResp_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_gameMoreInfoResp_descriptor,
              new String[] { "GametitlePic", "GameGrade", "IntroUrl", "VideoUrl", "ProfileUrl", "DownloadUrl", "DownloadNum", "GamePrice", "GiftId", "GameScreencap", "RecommendTips", "IsLimitFree", "OpenID", "GameIcon", "GameName", });
          // Returning null tells the library no extension registry has to be filled for this file.
          return null;
        }
      };
    // Builds the descriptor from the data above; the empty array means it depends on no other
    // descriptor file. The assigner then runs, and any later getDescriptor call relies on this
    // having finished.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
