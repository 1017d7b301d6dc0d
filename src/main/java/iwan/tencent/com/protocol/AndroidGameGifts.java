/*
 * Holds three protocol-buffer message types, each with a builder and a read-only OrBuilder
 * interface, plus the static file descriptor they all share. Incoming bytes reach each type
 * through its static PARSER, whose private constructor reads tags in a loop, fills fields, sets
 * presence bits and keeps unrecognised fields, while writeTo and getSerializedSize turn a message
 * back into bytes. Builders keep their own presence bit masks and field copies and hand them to a
 * new immutable message in buildPartial; build also rejects a message whose required fields are
 * missing. The response type embeds packGiftInfoArray as field 11, and the request and response
 * embed types from PackGifts. Descriptor lookups and reflective field access depend on the static
 * block at the end of the outer class, which assigns the descriptor fields that every
 * getDescriptor and internalGetFieldAccessorTable reads.
 */
package iwan.tencent.com.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Static holder for the message classes and the shared descriptor state; the private constructor
 * prevents instances, so all of its state is static and is set once, during class initialisation.
 */
public final class AndroidGameGifts {
  private AndroidGameGifts() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged; callers can still invoke it
   * the same way they would for any other descriptor holder.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  /**
   * Immutable message whose one field, number 1, is a repeated list of PackGifts.packGiftInfo
   * entries; instances come from PARSER or from Builder.buildPartial, and the list they hold is
   * unmodifiable once construction ends.
   */
  public static final class packGiftInfoArray extends
      GeneratedMessage
      implements packGiftInfoArrayOrBuilder {
    
    /**
     * Called only from Builder.buildPartial, which assigns giftsInfo_ right after this call; the
     * builder's unknown fields are carried over as they stand at that moment.
     */
    private packGiftInfoArray(Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the shared default instance; giftsInfo_ stays null here until the static
     * block calls initFields, and the unknown field set is the library's shared empty set.
     */
    private packGiftInfoArray(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message assigned in the static block at the end of this class;
     * Builder.mergeFrom compares against it by identity to return early without touching the
     * builder.
     */
    private static final packGiftInfoArray defaultInstance;
    public static packGiftInfoArray getDefaultInstance() {
      return defaultInstance;
    }

    public packGiftInfoArray getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields whose tags the parsing loop does not recognise are kept here, so writeTo emits them
     * again after the known field and getSerializedSize counts their bytes.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Streaming constructor behind PARSER: reads tags until the end of input or an end-group tag,
     * so each occurrence of field 1 on the wire adds one entry, in arrival order, even when the
     * occurrences are not adjacent.
     */
    private packGiftInfoArray(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets giftsInfo_ to the shared empty list first, so a message whose input never carries
      // field 1 ends up with an empty, unmodifiable list rather than null.
      initFields();
      // Local flag whose bit 0x1 records that giftsInfo_ has been replaced by a fresh ArrayList
      // during this parse; the finally block checks it to decide whether the list needs freezing.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 once the input is exhausted, which is why case 0 ends the loop; any
          // other value packs the field number and the wire type together.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags other than 0 and 10 are copied into the unknown field set; parseUnknownField
            // returns false on an end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field number 1 shifted left by three bits (8) plus wire type 2
            // (length-delimited), the only encoding this loop accepts for a gift entry.
            case 10: {
              // The first entry swaps the immutable empty list from initFields for an ArrayList,
              // because adding to Collections.emptyList would throw UnsupportedOperationException;
              // later entries reuse that ArrayList.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                giftsInfo_ = new java.util.ArrayList<iwan.tencent.com.protocol.PackGifts.packGiftInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads the varint length prefix and then parses exactly that many bytes
              // with the entry type's own PARSER, appending the result to the list.
              giftsInfo_.add(input.readMessage(iwan.tencent.com.protocol.PackGifts.packGiftInfo.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message rides on the exception, so Builder.mergeFrom can still merge
        // whatever entries were read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException so callers handle
        // one exception type; the same partial message is attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message exposes an unmodifiable
        // list; without it getGiftsInfoList would hand out the mutable ArrayList used while
        // parsing.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          giftsInfo_ = java.util.Collections.unmodifiableList(giftsInfo_);
        }
        // Unknown fields are frozen into an immutable set last, after every tag has been read or
        // the parse has failed.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_packGiftInfoArray_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the accessor name GiftsInfo to this class's and the
     * Builder's methods on first reflective use, reading the table that the outer static block
     * built.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_packGiftInfoArray_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              packGiftInfoArray.class, Builder.class);
    }

    /**
     * Shared parser that every static parseFrom overload delegates to; parsePartialFrom runs the
     * streaming constructor, and the inherited parseFrom methods also throw when isInitialized
     * returns false.
     */
    public static Parser<packGiftInfoArray> PARSER =
        new com.google.protobuf.AbstractParser<packGiftInfoArray>() {
      public packGiftInfoArray parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new packGiftInfoArray(input, extensionRegistry);
      }
    };

    @Override
    public Parser<packGiftInfoArray> getParserForType() {
      return PARSER;
    }

    
    /**
     * Field number 1, the same number that produces tag 10 in the parsing loop and that writeTo
     * and getSerializedSize pass to the output stream.
     */
    public static final int GIFTS_INFO_FIELD_NUMBER = 1;
    /**
     * After construction this holds either the shared empty list or an unmodifiable wrapper, so
     * the getters below can return it directly without copying.
     */
    private java.util.List<iwan.tencent.com.protocol.PackGifts.packGiftInfo> giftsInfo_;
    
    /**
     * Returns the stored list itself; callers cannot change it because it is either
     * Collections.emptyList or an unmodifiable view.
     */
    public java.util.List<iwan.tencent.com.protocol.PackGifts.packGiftInfo> getGiftsInfoList() {
      return giftsInfo_;
    }
    
    /**
     * The same list object typed as OrBuilder elements; this works because each packGiftInfo is
     * also a packGiftInfoOrBuilder, so no copy is made.
     */
    public java.util.List<? extends iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder> 
        getGiftsInfoOrBuilderList() {
      return giftsInfo_;
    }
    
    public int getGiftsInfoCount() {
      return giftsInfo_.size();
    }
    
    /**
     * Delegates to List.get, so an index outside 0 to getGiftsInfoCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    public iwan.tencent.com.protocol.PackGifts.packGiftInfo getGiftsInfo(int index) {
      return giftsInfo_.get(index);
    }
    
    public iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder getGiftsInfoOrBuilder(
        int index) {
      return giftsInfo_.get(index);
    }

    /**
     * Gives the only field its default before parsing or when the default instance is set up.
     */
    private void initFields() {
      giftsInfo_ = java.util.Collections.emptyList();
    }
    /**
     * Cached result of isInitialized: -1 means not computed yet, 0 means false and 1 means true;
     * caching holds because the fields never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * This type has no required field of its own, so the answer depends only on the entries; the
     * first uninitialized entry makes it false, and an empty list gives true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getGiftsInfoCount(); i++) {
        if (!getGiftsInfo(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Calls getSerializedSize first so the sizes of this message and its entries are cached before
     * writeMessage emits each length prefix; entries go out as field 1 in list order, with unknown
     * fields last.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < giftsInfo_.size(); i++) {
        output.writeMessage(1, giftsInfo_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte count of the encoded message; -1 means it has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums computeMessageSize(1, entry) over the entries, each being one tag byte plus a varint
     * length plus the entry's own size; two entries of 5 bytes give 2 × (1 + 1 + 5) = 14, plus any
     * unknown field bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < giftsInfo_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, giftsInfo_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed serial version for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Delegates to GeneratedMessage, which swaps in its serialized-bytes form when the object is
     * written with Java serialization.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete message from a ByteString; malformed bytes or an entry missing required
     * data raise InvalidProtocolBufferException.
     */
    public static packGiftInfoArray parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Same as the one-argument form, but nested messages can resolve extensions through the given
     * registry.
     */
    public static packGiftInfoArray parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses from a whole byte array; the array must hold exactly one encoded message and nothing
     * else.
     */
    public static packGiftInfoArray parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Byte-array variant that also takes an extension registry for nested lookups.
     */
    public static packGiftInfoArray parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message, so it cannot be used when several messages share
     * a stream without delimiters.
     */
    public static packGiftInfoArray parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    /**
     * Stream variant with an extension registry; I/O failures surface as IOException.
     */
    public static packGiftInfoArray parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on the same stream; returns null if the stream is already at its end.
     */
    public static packGiftInfoArray parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    /**
     * Length-prefixed variant with an extension registry, for use on streams that carry several
     * messages in a row.
     */
    public static packGiftInfoArray parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the current position of an existing CodedInputStream until its end or an
     * end-group tag.
     */
    public static packGiftInfoArray parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    /**
     * CodedInputStream variant that passes the registry on to nested entries.
     */
    public static packGiftInfoArray parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder whose list is the shared empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a message into a new builder through mergeFrom; because the new builder's list is
     * empty, it takes over the prototype's unmodifiable list without copying the entries.
     */
    public static Builder newBuilder(packGiftInfoArray prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder that starts with this message's entries and unknown fields; changes made to it leave
     * this message untouched.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder attached to a parent builder, so that its onChanged calls also reach the
     * parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart of the message; the list lives either in giftsInfo_ (while
     * giftsInfoBuilder_ is null) or in giftsInfoBuilder_ (while giftsInfo_ is null), and every
     * accessor checks giftsInfoBuilder_ first to pick the active storage.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArrayOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_packGiftInfoArray_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_packGiftInfoArray_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                packGiftInfoArray.class, Builder.class);
      }

      
      /**
       * Reached only through create(); may switch straight to field-builder mode when the library
       * flag asks for it.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Builder nested under a parent; the superclass records the parent so that changes here
       * propagate to it.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When GeneratedMessage.alwaysUseFieldBuilders is set, moves the list into a
       * RepeatedFieldBuilderV3 right away instead of waiting for the first nested-builder request.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getGiftsInfoFieldBuilder();
        }
      }
      /**
       * Private factory used by newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * In list mode, resets to the shared empty list and clears ownership bit 0x1 so the next
       * edit allocates a fresh ArrayList; in builder mode the field builder empties itself and
       * stays in place.
       */
      public Builder clear() {
        super.clear();
        if (giftsInfoBuilder_ == null) {
          giftsInfo_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          giftsInfoBuilder_.clear();
        }
        return this;
      }

      /**
       * Takes a snapshot with buildPartial and merges it into a fresh builder; buildPartial also
       * freezes this builder's list, so this builder's next edit copies it first.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_packGiftInfoArray_descriptor;
      }

      public packGiftInfoArray getDefaultInstanceForType() {
        return packGiftInfoArray.getDefaultInstance();
      }

      /**
       * Like buildPartial, but throws UninitializedMessageException when any entry is missing
       * required data.
       */
      public packGiftInfoArray build() {
        packGiftInfoArray result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message without checking initialization; the list it receives is frozen, so
       * later builder edits cannot reach into the built message.
       */
      public packGiftInfoArray buildPartial() {
        packGiftInfoArray result = new packGiftInfoArray(this);
        int from_bitField0_ = bitField0_;
        if (giftsInfoBuilder_ == null) {
          // When this builder owns a mutable ArrayList, it wraps it as unmodifiable and drops
          // ownership; the builder and the message then share the frozen list, and
          // ensureGiftsInfoIsMutable copies before any later change.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            giftsInfo_ = java.util.Collections.unmodifiableList(giftsInfo_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.giftsInfo_ = giftsInfo_;
        } else {
          // In builder mode, the field builder produces the entry list from its current messages
          // and nested builders.
          result.giftsInfo_ = giftsInfoBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * A packGiftInfoArray goes to the typed overload; any other message type falls back to the
       * superclass's merge, which matches fields by descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof packGiftInfoArray) {
          return mergeFrom((packGiftInfoArray)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other message's entries after the existing ones, then merges unknown fields;
       * merging the default instance returns at once because it holds nothing.
       */
      public Builder mergeFrom(packGiftInfoArray other) {
        if (other == packGiftInfoArray.getDefaultInstance()) return this;
        if (giftsInfoBuilder_ == null) {
          if (!other.giftsInfo_.isEmpty()) {
            // An empty builder adopts the other message's unmodifiable list instead of copying it;
            // for example, after merging 3 entries, one addGiftsInfo call copies those 3 into a
            // new ArrayList and appends, giving 4.
            if (giftsInfo_.isEmpty()) {
              giftsInfo_ = other.giftsInfo_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // When this builder already has entries, it secures its own ArrayList first and then
              // appends the other's entries in order.
              ensureGiftsInfoIsMutable();
              giftsInfo_.addAll(other.giftsInfo_);
            }
            onChanged();
          }
        } else {
          if (!other.giftsInfo_.isEmpty()) {
            // An empty field builder is discarded so the other list can be adopted without
            // copying; a new field builder is created again only when the library flag demands
            // one.
            if (giftsInfoBuilder_.isEmpty()) {
              giftsInfoBuilder_.dispose();
              giftsInfoBuilder_ = null;
              giftsInfo_ = other.giftsInfo_;
              bitField0_ = (bitField0_ & ~0x00000001);
              giftsInfoBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getGiftsInfoFieldBuilder() : null;
            } else {
              // A non-empty field builder appends the other message's entries after its own.
              giftsInfoBuilder_.addAllMessages(other.giftsInfo_);
            }
          }
        }
        // Unknown fields from the other message are merged too, so they survive a round trip
        // through the builder.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same test as the message's isInitialized but without caching, because the builder's
       * contents can change between calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getGiftsInfoCount(); i++) {
          if (!getGiftsInfo(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses one message from the stream and merges it; if parsing fails, the finally block
       * still merges the partial message taken from the exception before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        packGiftInfoArray parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (packGiftInfoArray) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 means giftsInfo_ is an ArrayList this builder created and may change in place;
       * when clear, the list may be shared with a built message or with another message.
       */
      private int bitField0_;

      
      /**
       * Begins as the shared immutable empty list, and becomes null after the switch to
       * field-builder mode.
       */
      private java.util.List<iwan.tencent.com.protocol.PackGifts.packGiftInfo> giftsInfo_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step: the first mutation after sharing copies the current entries into a new
       * ArrayList and sets bit 0x1, so later mutations in list mode edit that copy directly.
       */
      private void ensureGiftsInfoIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          giftsInfo_ = new java.util.ArrayList<iwan.tencent.com.protocol.PackGifts.packGiftInfo>(giftsInfo_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until getGiftsInfoFieldBuilder runs; from then on this builder holds its entries here
       * for the rest of its life.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          iwan.tencent.com.protocol.PackGifts.packGiftInfo, iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder, iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder> giftsInfoBuilder_;

      
      /**
       * In list mode returns a read-only view, so callers cannot add entries without going through
       * the add methods and their onChanged calls.
       */
      public java.util.List<iwan.tencent.com.protocol.PackGifts.packGiftInfo> getGiftsInfoList() {
        if (giftsInfoBuilder_ == null) {
          return java.util.Collections.unmodifiableList(giftsInfo_);
        } else {
          return giftsInfoBuilder_.getMessageList();
        }
      }
      
      /**
       * Counts entries in whichever storage is active.
       */
      public int getGiftsInfoCount() {
        if (giftsInfoBuilder_ == null) {
          return giftsInfo_.size();
        } else {
          return giftsInfoBuilder_.getCount();
        }
      }
      
      /**
       * Reads an entry from the active storage; an index outside 0 to count minus 1 throws.
       */
      public iwan.tencent.com.protocol.PackGifts.packGiftInfo getGiftsInfo(int index) {
        if (giftsInfoBuilder_ == null) {
          return giftsInfo_.get(index);
        } else {
          return giftsInfoBuilder_.getMessage(index);
        }
      }
      
      /**
       * Replaces the entry at an existing index; in list mode a null value throws
       * NullPointerException before the list is copied or changed.
       */
      public Builder setGiftsInfo(
          int index, iwan.tencent.com.protocol.PackGifts.packGiftInfo value) {
        if (giftsInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGiftsInfoIsMutable();
          giftsInfo_.set(index, value);
          onChanged();
        } else {
          giftsInfoBuilder_.setMessage(index, value);
        }
        return this;
      }
      
      /**
       * Builds the given builder at once and stores the resulting message, so later changes to
       * builderForValue do not reach the stored entry.
       */
      public Builder setGiftsInfo(
          int index, iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder builderForValue) {
        if (giftsInfoBuilder_ == null) {
          ensureGiftsInfoIsMutable();
          giftsInfo_.set(index, builderForValue.build());
          onChanged();
        } else {
          giftsInfoBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      
      /**
       * Appends one entry at the end; in list mode null is rejected before the list is copied.
       */
      public Builder addGiftsInfo(iwan.tencent.com.protocol.PackGifts.packGiftInfo value) {
        if (giftsInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGiftsInfoIsMutable();
          giftsInfo_.add(value);
          onChanged();
        } else {
          giftsInfoBuilder_.addMessage(value);
        }
        return this;
      }
      
      /**
       * Inserts at the index and shifts later entries up by one; an index of count appends, and a
       * larger index throws from List.add.
       */
      public Builder addGiftsInfo(
          int index, iwan.tencent.com.protocol.PackGifts.packGiftInfo value) {
        if (giftsInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGiftsInfoIsMutable();
          giftsInfo_.add(index, value);
          onChanged();
        } else {
          giftsInfoBuilder_.addMessage(index, value);
        }
        return this;
      }
      
      /**
       * Appends the message built from builderForValue at the time of this call.
       */
      public Builder addGiftsInfo(
          iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder builderForValue) {
        if (giftsInfoBuilder_ == null) {
          ensureGiftsInfoIsMutable();
          giftsInfo_.add(builderForValue.build());
          onChanged();
        } else {
          giftsInfoBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      
      /**
       * Inserts the message built from builderForValue at the index, shifting later entries up.
       */
      public Builder addGiftsInfo(
          int index, iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder builderForValue) {
        if (giftsInfoBuilder_ == null) {
          ensureGiftsInfoIsMutable();
          giftsInfo_.add(index, builderForValue.build());
          onChanged();
        } else {
          giftsInfoBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      
      /**
       * In list mode the inherited addAll helper appends each element in iteration order into the
       * builder's own ArrayList, followed by a single onChanged call.
       */
      public Builder addAllGiftsInfo(
          Iterable<? extends iwan.tencent.com.protocol.PackGifts.packGiftInfo> values) {
        if (giftsInfoBuilder_ == null) {
          ensureGiftsInfoIsMutable();
          super.addAll(values, giftsInfo_);
          onChanged();
        } else {
          giftsInfoBuilder_.addAllMessages(values);
        }
        return this;
      }
      
      /**
       * Empties the field: list mode returns to the shared empty list with ownership cleared, and
       * builder mode clears the field builder.
       */
      public Builder clearGiftsInfo() {
        if (giftsInfoBuilder_ == null) {
          giftsInfo_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          giftsInfoBuilder_.clear();
        }
        return this;
      }
      
      /**
       * Removes the entry at the index and shifts later entries down; an index outside the list
       * throws.
       */
      public Builder removeGiftsInfo(int index) {
        if (giftsInfoBuilder_ == null) {
          ensureGiftsInfoIsMutable();
          giftsInfo_.remove(index);
          onChanged();
        } else {
          giftsInfoBuilder_.remove(index);
        }
        return this;
      }
      
      /**
       * Switches to field-builder mode for good and returns a live builder for the entry; edits
       * made through it appear in later build results.
       */
      public iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder getGiftsInfoBuilder(
          int index) {
        return getGiftsInfoFieldBuilder().getBuilder(index);
      }
      
      /**
       * In list mode returns the stored message itself; in builder mode it may return a nested
       * builder when one exists for that index.
       */
      public iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder getGiftsInfoOrBuilder(
          int index) {
        if (giftsInfoBuilder_ == null) {
          return giftsInfo_.get(index);  } else {
          return giftsInfoBuilder_.getMessageOrBuilder(index);
        }
      }
      
      /**
       * Read-only list that matches the active storage, holding messages or builders as the field
       * builder provides them.
       */
      public java.util.List<? extends iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder> 
           getGiftsInfoOrBuilderList() {
        if (giftsInfoBuilder_ != null) {
          return giftsInfoBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(giftsInfo_);
        }
      }
      
      /**
       * Appends a new entry that starts as packGiftInfo's default instance and returns its
       * builder; like the other builder accessors, it forces field-builder mode.
       */
      public iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder addGiftsInfoBuilder() {
        return getGiftsInfoFieldBuilder().addBuilder(
            iwan.tencent.com.protocol.PackGifts.packGiftInfo.getDefaultInstance());
      }
      
      /**
       * Inserts a default-valued entry at the index and returns its live builder.
       */
      public iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder addGiftsInfoBuilder(
          int index) {
        return getGiftsInfoFieldBuilder().addBuilder(
            index, iwan.tencent.com.protocol.PackGifts.packGiftInfo.getDefaultInstance());
      }
      
      /**
       * Live list of builders, one per entry; this forces field-builder mode, so every entry gets
       * a builder.
       */
      public java.util.List<iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder> 
           getGiftsInfoBuilderList() {
        return getGiftsInfoFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder the first time it is needed, passing the current list, whether
       * that list is owned and mutable (bit 0x1), the parent used for change notices, and isClean;
       * it then nulls giftsInfo_ so no code path reads a stale list.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          iwan.tencent.com.protocol.PackGifts.packGiftInfo, iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder, iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder> 
          getGiftsInfoFieldBuilder() {
        if (giftsInfoBuilder_ == null) {
          giftsInfoBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              iwan.tencent.com.protocol.PackGifts.packGiftInfo, iwan.tencent.com.protocol.PackGifts.packGiftInfo.Builder, iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder>(
                  giftsInfo_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          giftsInfo_ = null;
        }
        return giftsInfoBuilder_;
      }

      
    }

    static {
      // Builds the shared default instance without parsing and then gives it the empty list; this
      // runs once, when the class is initialised.
      defaultInstance = new packGiftInfoArray(true);
      defaultInstance.initFields();
    }

    
  }

  /**
   * Read-only view shared by the message and its builder, so code that only reads entries can
   * accept either one.
   */
  public interface packGiftInfoArrayOrBuilder extends MessageOrBuilder {

    
    java.util.List<iwan.tencent.com.protocol.PackGifts.packGiftInfo> 
        getGiftsInfoList();
    
    iwan.tencent.com.protocol.PackGifts.packGiftInfo getGiftsInfo(int index);
    
    int getGiftsInfoCount();
    
    java.util.List<? extends iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder> 
        getGiftsInfoOrBuilderList();
    
    iwan.tencent.com.protocol.PackGifts.packGiftInfoOrBuilder getGiftsInfoOrBuilder(
        int index);

  }

  /**
   * Immutable message with a required int32 as field 1 (presence bit 0x1) and an optional embedded
   * PackGifts.userDeviceInfo as field 2 (presence bit 0x2).
   */
  public static final class androidGameGiftsInfoReq extends
      GeneratedMessage
      implements androidGameGiftsInfoReqOrBuilder {
    
    /**
     * Used only by Builder.buildPartial, which then copies in the field values and the presence
     * bits.
     */
    private androidGameGiftsInfoReq(Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance only; initFields in the static block supplies 0 and the
     * device-info default.
     */
    private androidGameGiftsInfoReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty request, compared by identity in Builder.mergeFrom to skip merging it.
     */
    private static final androidGameGiftsInfoReq defaultInstance;
    public static androidGameGiftsInfoReq getDefaultInstance() {
      return defaultInstance;
    }

    public androidGameGiftsInfoReq getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields with unrecognised tags, so writeTo re-emits them after fields 1 and 2.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Streaming constructor behind PARSER; it sets presence bits as fields arrive, and if a field
     * appears more than once, a scalar keeps the last value while the embedded message merges.
     */
    private androidGameGiftsInfoReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in first, so an absent field 2 reads as userDeviceInfo's default instance
      // instead of null.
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
              // Unrecognised tags are stored in unknownFields; an end-group tag makes
              // parseUnknownField return false and stops the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 (1 << 3 = 8) with wire type 0 (varint); each occurrence overwrites
            // gameId_, so the last value on the wire wins.
            case 8: {
              bitField0_ |= 0x00000001;
              gameId_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 (2 << 3 = 16) plus wire type 2; when the field was already seen
            // (bit 0x2), the new occurrence is merged into the earlier one through toBuilder and
            // mergeFrom instead of replacing it.
            case 18: {
              iwan.tencent.com.protocol.PackGifts.userDeviceInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = udInfo_.toBuilder();
              }
              udInfo_ = input.readMessage(iwan.tencent.com.protocol.PackGifts.userDeviceInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(udInfo_);
                udInfo_ = subBuilder.buildPartial();
              }
              // The presence bit is set only after readMessage returns, so a failure while reading
              // field 2 leaves the bit as it was.
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled request rides on the exception so that Builder.mergeFrom can recover
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are frozen in finally, so even a failed parse leaves a consistent,
        // immutable set on the partial message.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReq_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds accessor names GameId and UdInfo to this class's methods on first reflective use.
      return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              androidGameGiftsInfoReq.class, Builder.class);
    }

    /**
     * Parser behind every static parseFrom overload; the inherited parseFrom rejects a request
     * without a game id, while parsePartialFrom accepts one.
     */
    public static Parser<androidGameGiftsInfoReq> PARSER =
        new com.google.protobuf.AbstractParser<androidGameGiftsInfoReq>() {
      public androidGameGiftsInfoReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new androidGameGiftsInfoReq(input, extensionRegistry);
      }
    };

    @Override
    public Parser<androidGameGiftsInfoReq> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask for this message: 0x1 for field 1 and 0x2 for field 2; set by the parsing loop
     * or copied from a builder in buildPartial.
     */
    private int bitField0_;
    
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private int gameId_;
    
    /**
     * Tells an explicit 0 apart from an absent field, since getGameId returns 0 in both cases.
     */
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public int getGameId() {
      return gameId_;
    }

    
    /**
     * Field number 2, the number behind tag 18 and the one writeTo passes to writeMessage.
     */
    public static final int UDINFO_FIELD_NUMBER = 2;
    private iwan.tencent.com.protocol.PackGifts.userDeviceInfo udInfo_;
    
    public boolean hasUdInfo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Returns userDeviceInfo's default instance, never null, when field 2 is absent; use hasUdInfo
     * to tell the two cases apart.
     */
    public iwan.tencent.com.protocol.PackGifts.userDeviceInfo getUdInfo() {
      return udInfo_;
    }
    
    public iwan.tencent.com.protocol.PackGifts.userDeviceInfoOrBuilder getUdInfoOrBuilder() {
      return udInfo_;
    }

    /**
     * Defaults used before parsing and for the shared default instance.
     */
    private void initFields() {
      gameId_ = 0;
      udInfo_ = iwan.tencent.com.protocol.PackGifts.userDeviceInfo.getDefaultInstance();
    }
    /**
     * Cached isInitialized result: -1 unknown, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The game id is required and the device info is checked only when present; a request with
     * device info but no game id returns false, so build and parseFrom reject it.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasGameId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasUdInfo()) {
        if (!getUdInfo().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the fields whose presence bit is set, in field-number order, then the unknown
     * fields; calling getSerializedSize first caches the nested size that writeMessage needs.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, udInfo_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Adds computeInt32Size(1, id), which is one tag byte plus the varint; a game id of 300 needs
     * two varint bytes (9 significant bits), so 3 bytes in all, while a negative id is
     * sign-extended to 10 varint bytes, so 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, udInfo_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      // Delegates Java serialization to GeneratedMessage's replacement object.
      return super.writeReplace();
    }

    public static androidGameGiftsInfoReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Parses a complete request; a missing game id or malformed bytes throw
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static androidGameGiftsInfoReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // ByteString variant that passes the extension registry on to the nested device-info parse.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static androidGameGiftsInfoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // Parses a byte array holding exactly one encoded request.
      return PARSER.parseFrom(data);
    }
    public static androidGameGiftsInfoReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Byte-array variant with an extension registry.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static androidGameGiftsInfoReq parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Consumes the whole stream as one request.
      return PARSER.parseFrom(input);
    }
    public static androidGameGiftsInfoReq parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Stream variant with an extension registry.
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static androidGameGiftsInfoReq parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then one request of that length; returns null at end of
      // stream.
      return PARSER.parseDelimitedFrom(input);
    }
    public static androidGameGiftsInfoReq parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Length-prefixed stream variant with an extension registry.
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static androidGameGiftsInfoReq parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      // Reads from the current position of an existing CodedInputStream.
      return PARSER.parseFrom(input);
    }
    public static androidGameGiftsInfoReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // CodedInputStream variant with an extension registry.
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields and unknown fields into a fresh builder through
     * mergeFrom.
     */
    public static Builder newBuilder(androidGameGiftsInfoReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder that starts from this request; editing it leaves this request unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builder tied to a parent builder for change notifications.
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable request builder; the device info lives either in udInfo_ (while udInfoBuilder_ is
     * null) or in udInfoBuilder_ (while udInfo_ is null), and accessors check the field builder
     * first.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements iwan.tencent.com.protocol.AndroidGameGifts.androidGameGiftsInfoReqOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReq_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                androidGameGiftsInfoReq.class, Builder.class);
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
       * When the library flag alwaysUseFieldBuilders is set, the device info moves into a
       * SingleFieldBuilderV3 straight away.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getUdInfoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields to their defaults and clears both presence bits; an existing field
       * builder is cleared rather than discarded.
       */
      public Builder clear() {
        super.clear();
        gameId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (udInfoBuilder_ == null) {
          udInfo_ = iwan.tencent.com.protocol.PackGifts.userDeviceInfo.getDefaultInstance();
        } else {
          udInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Snapshots the current state with buildPartial and merges that snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReq_descriptor;
      }

      public androidGameGiftsInfoReq getDefaultInstanceForType() {
        return androidGameGiftsInfoReq.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when the game id is unset or a present device info
       * reports itself uninitialized.
       */
      public androidGameGiftsInfoReq build() {
        androidGameGiftsInfoReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each presence bit into a fresh mask one at a time and copies the values whether or
       * not they are present; absent fields still hold their defaults, so the result reads
       * correctly either way.
       */
      public androidGameGiftsInfoReq buildPartial() {
        androidGameGiftsInfoReq result = new androidGameGiftsInfoReq(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.gameId_ = gameId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (udInfoBuilder_ == null) {
          result.udInfo_ = udInfo_;
        } else {
          // In field-builder mode, the nested builder's current state is built into the message
          // placed in the result.
          result.udInfo_ = udInfoBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof androidGameGiftsInfoReq) {
          return mergeFrom((androidGameGiftsInfoReq)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * An id present in the other request overwrites this one; device info present there is
       * merged field by field through mergeUdInfo; unknown fields are merged last.
       */
      public Builder mergeFrom(androidGameGiftsInfoReq other) {
        if (other == androidGameGiftsInfoReq.getDefaultInstance()) return this;
        if (other.hasGameId()) {
          setGameId(other.getGameId());
        }
        if (other.hasUdInfo()) {
          mergeUdInfo(other.getUdInfo());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same rules as the message's isInitialized, recomputed on each call because the builder can
       * change.
       */
      public final boolean isInitialized() {
        if (!hasGameId()) {
          
          return false;
        }
        if (hasUdInfo()) {
          if (!getUdInfo().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Merges one parsed request; on a parse error, the partial data taken from the exception is
       * merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        androidGameGiftsInfoReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (androidGameGiftsInfoReq) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence mask with the same layout as the message: 0x1 game id, 0x2 device info.
       */
      private int bitField0_;

      
      private int gameId_ ;
      
      public boolean hasGameId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public int getGameId() {
        return gameId_;
      }
      
      /**
       * Sets the presence bit even for 0, so an explicit 0 is written out and satisfies the
       * required check.
       */
      public Builder setGameId(int value) {
        bitField0_ |= 0x00000001;
        gameId_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Clears the presence bit and restores 0, so build fails again until a new id is set.
       */
      public Builder clearGameId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        gameId_ = 0;
        onChanged();
        return this;
      }

      
      /**
       * Starts as the default instance and becomes null once getUdInfoFieldBuilder takes over.
       */
      private iwan.tencent.com.protocol.PackGifts.userDeviceInfo udInfo_ = iwan.tencent.com.protocol.PackGifts.userDeviceInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          iwan.tencent.com.protocol.PackGifts.userDeviceInfo, iwan.tencent.com.protocol.PackGifts.userDeviceInfo.Builder, iwan.tencent.com.protocol.PackGifts.userDeviceInfoOrBuilder> udInfoBuilder_;
      
      public boolean hasUdInfo() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Reads from whichever storage is active and returns the default instance when nothing was
       * set.
       */
      public iwan.tencent.com.protocol.PackGifts.userDeviceInfo getUdInfo() {
        if (udInfoBuilder_ == null) {
          return udInfo_;
        } else {
          return udInfoBuilder_.getMessage();
        }
      }
      
      /**
       * Replaces any earlier device info outright; null is rejected with NullPointerException in
       * plain mode, and the presence bit is set in both modes.
       */
      public Builder setUdInfo(iwan.tencent.com.protocol.PackGifts.userDeviceInfo value) {
        if (udInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          udInfo_ = value;
          onChanged();
        } else {
          udInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * Stores the message built from builderForValue at call time; later edits to that builder do
       * not carry over.
       */
      public Builder setUdInfo(
          iwan.tencent.com.protocol.PackGifts.userDeviceInfo.Builder builderForValue) {
        if (udInfoBuilder_ == null) {
          udInfo_ = builderForValue.build();
          onChanged();
        } else {
          udInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * Combines rather than replaces: when device info is already present and is not the default
       * instance, value is merged into a copy of it; otherwise value is taken as it is, which also
       * skips merging into an empty default.
       */
      public Builder mergeUdInfo(iwan.tencent.com.protocol.PackGifts.userDeviceInfo value) {
        if (udInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              udInfo_ != iwan.tencent.com.protocol.PackGifts.userDeviceInfo.getDefaultInstance()) {
            udInfo_ =
              iwan.tencent.com.protocol.PackGifts.userDeviceInfo.newBuilder(udInfo_).mergeFrom(value).buildPartial();
          } else {
            udInfo_ = value;
          }
          onChanged();
        } else {
          udInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * Restores the default and clears bit 0x2; in builder mode the field builder stays but is
       * emptied.
       */
      public Builder clearUdInfo() {
        if (udInfoBuilder_ == null) {
          udInfo_ = iwan.tencent.com.protocol.PackGifts.userDeviceInfo.getDefaultInstance();
          onChanged();
        } else {
          udInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      /**
       * Marks the field present before handing out a live nested builder, so the field counts as
       * set even if the caller changes nothing, and switches to field-builder mode.
       */
      public iwan.tencent.com.protocol.PackGifts.userDeviceInfo.Builder getUdInfoBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getUdInfoFieldBuilder().getBuilder();
      }
      
      /**
       * Returns the nested builder's view when one exists, otherwise the stored message.
       */
      public iwan.tencent.com.protocol.PackGifts.userDeviceInfoOrBuilder getUdInfoOrBuilder() {
        if (udInfoBuilder_ != null) {
          return udInfoBuilder_.getMessageOrBuilder();
        } else {
          return udInfo_;
        }
      }
      
      /**
       * Creates the single-field builder once from the current value, the parent used for change
       * notices and isClean, then nulls udInfo_ so only the field builder holds the value.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          iwan.tencent.com.protocol.PackGifts.userDeviceInfo, iwan.tencent.com.protocol.PackGifts.userDeviceInfo.Builder, iwan.tencent.com.protocol.PackGifts.userDeviceInfoOrBuilder> 
          getUdInfoFieldBuilder() {
        if (udInfoBuilder_ == null) {
          udInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              iwan.tencent.com.protocol.PackGifts.userDeviceInfo, iwan.tencent.com.protocol.PackGifts.userDeviceInfo.Builder, iwan.tencent.com.protocol.PackGifts.userDeviceInfoOrBuilder>(
                  udInfo_,
                  getParentForChildren(),
                  isClean());
          udInfo_ = null;
        }
        return udInfoBuilder_;
      }

      
    }

    static {
      // Creates the shared empty request once and fills it with defaults.
      defaultInstance = new androidGameGiftsInfoReq(true);
      defaultInstance.initFields();
    }

    
  }

  /**
   * Read accessors shared by the request message and its builder.
   */
  public interface androidGameGiftsInfoReqOrBuilder extends MessageOrBuilder {

    
    boolean hasGameId();
    
    int getGameId();

    
    boolean hasUdInfo();
    
    iwan.tencent.com.protocol.PackGifts.userDeviceInfo getUdInfo();
    
    iwan.tencent.com.protocol.PackGifts.userDeviceInfoOrBuilder getUdInfoOrBuilder();

  }

  /**
   * Immutable message with 18 fields whose presence bits follow field-number order (bit = 1 <<
   * (number - 1), from 0x1 up to 0x20000); fields 3 and 4 are int32, fields 10 and 11 are embedded
   * messages, and the rest are strings.
   */
  public static final class androidGameGiftsInfoReqResp extends
      GeneratedMessage
      implements androidGameGiftsInfoReqRespOrBuilder {
    
    /**
     * Used by Builder.buildPartial, which copies each field and the presence mask afterwards.
     */
    private androidGameGiftsInfoReqResp(Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Default-instance constructor; initFields in the static block supplies "" for strings, 0 for
     * ints and default instances for the two nested messages.
     */
    private androidGameGiftsInfoReqResp(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty response, compared by identity in Builder.mergeFrom.
     */
    private static final androidGameGiftsInfoReqResp defaultInstance;
    public static androidGameGiftsInfoReqResp getDefaultInstance() {
      return defaultInstance;
    }

    public androidGameGiftsInfoReqResp getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Keeps unrecognised fields so that writeTo re-emits them after field 18.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Streaming constructor: string fields are stored as raw ByteString through readBytes with no
     * UTF-8 check here, because decoding waits until a getter asks for a String.
     */
    private androidGameGiftsInfoReqResp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in before parsing, so absent strings read as "" and absent nested messages as
      // their default instances.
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
              // Unrecognised tags go into unknownFields; an end-group tag ends the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 (8) plus wire type 2; like every string case here, a repeated
            // occurrence overwrites the earlier bytes.
            case 10: {
              bitField0_ |= 0x00000001;
              gameName_ = input.readBytes();
              break;
            }
            // Tag 18 = 2 << 3 | 2, the second string field.
            case 18: {
              bitField0_ |= 0x00000002;
              gameIcon_ = input.readBytes();
              break;
            }
            // Tag 24 = 3 << 3 | 0, a varint int32; the last occurrence wins.
            case 24: {
              bitField0_ |= 0x00000004;
              downloadNum_ = input.readInt32();
              break;
            }
            // Tag 32 = 4 << 3 | 0, another varint int32.
            case 32: {
              bitField0_ |= 0x00000008;
              gameSize_ = input.readInt32();
              break;
            }
            // Tag 42 = 5 << 3 | 2; cases 50, 58, 66 and 74 below follow the same pattern for
            // fields 6 to 9.
            case 42: {
              bitField0_ |= 0x00000010;
              gameIntroUrl_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              gameProfileUrl_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              gameVideoUrl_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              gameDownloadUrl_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              gamePackageName_ = input.readBytes();
              break;
            }
            // Tag 82 = 10 << 3 | 2, an embedded PackGifts.packGiftsArray; when the field was
            // already seen (bit 0x200), the new occurrence is merged into the earlier one.
            case 82: {
              iwan.tencent.com.protocol.PackGifts.packGiftsArray.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) == 0x00000200)) {
                subBuilder = gifts_.toBuilder();
              }
              gifts_ = input.readMessage(iwan.tencent.com.protocol.PackGifts.packGiftsArray.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(gifts_);
                gifts_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            // Tag 90 = 11 << 3 | 2, an embedded packGiftInfoArray from this file; a second
            // occurrence is merged through that class's mergeFrom, which appends its entries after
            // those already read.
            case 90: {
              iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = giftsInfo_.toBuilder();
              }
              giftsInfo_ = input.readMessage(iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(giftsInfo_);
                giftsInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            // Tag 98 = 12 << 3 | 2; cases 106 to 146 cover string fields 13 to 18 the same way.
            case 98: {
              bitField0_ |= 0x00000800;
              gameIntro_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              gameDev_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x00002000;
              gameVersion_ = input.readBytes();
              break;
            }
            case 122: {
              bitField0_ |= 0x00004000;
              gameLang_ = input.readBytes();
              break;
            }
            // Tag 130 = 16 << 3 | 2 = 128 + 2, the first tag in this message that takes two varint
            // bytes on the wire.
            case 130: {
              bitField0_ |= 0x00008000;
              gameOs_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x00010000;
              gamePub_ = input.readBytes();
              break;
            }
            // Tag 146 = 18 << 3 | 2, the last field this loop recognises.
            case 146: {
              bitField0_ |= 0x00020000;
              gameType_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly parsed response so that builders can keep the fields read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are frozen even when the parse fails partway.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReqResp_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReqResp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              androidGameGiftsInfoReqResp.class, Builder.class);
    }

    /**
     * Parser behind the static parseFrom overloads; the inherited parseFrom rejects responses that
     * lack any of the ten required fields.
     */
    public static Parser<androidGameGiftsInfoReqResp> PARSER =
        new com.google.protobuf.AbstractParser<androidGameGiftsInfoReqResp>() {
      public androidGameGiftsInfoReqResp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new androidGameGiftsInfoReqResp(input, extensionRegistry);
      }
    };

    @Override
    public Parser<androidGameGiftsInfoReqResp> getParserForType() {
      return PARSER;
    }

    /**
     * Response presence mask: bit 1 << (n - 1) marks field n; for example, field 12 uses 0x800 and
     * field 18 uses 0x20000.
     */
    private int bitField0_;
    
    public static final int GAME_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters below switch between the two forms on
     * demand and cache the result.
     */
    private Object gameName_;
    
    public boolean hasGameName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Decodes stored bytes as UTF-8 on first use and caches the String only when the bytes are
     * valid UTF-8; invalid bytes stay stored raw, so writeTo re-emits them unchanged, while this
     * getter returns a decoded copy with replacement characters.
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
     * Encodes a stored String to UTF-8 once and caches the ByteString; writeTo and
     * getSerializedSize use this form, so after serialization the field holds bytes again.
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
     * Field 2, presence bit 0x2, required by isInitialized; it uses the same lazy String and
     * ByteString caching as the game name.
     */
    public static final int GAME_ICON_FIELD_NUMBER = 2;
    private Object gameIcon_;
    
    public boolean hasGameIcon() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Returns the cached String, or decodes the bytes and caches the result only if they are valid
     * UTF-8.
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
     * Converts a cached String to UTF-8 bytes once and keeps them for later writes.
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
     * Field 3, varint int32, presence bit 0x4, required; it reads 0 when absent, so use
     * hasDownloadNum to tell the cases apart.
     */
    public static final int DOWNLOAD_NUM_FIELD_NUMBER = 3;
    private int downloadNum_;
    
    public boolean hasDownloadNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    public int getDownloadNum() {
      return downloadNum_;
    }

    
    /**
     * Field 4, varint int32, presence bit 0x8, required; an absent value reads as 0.
     */
    public static final int GAME_SIZE_FIELD_NUMBER = 4;
    private int gameSize_;
    
    public boolean hasGameSize() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    
    public int getGameSize() {
      return gameSize_;
    }

    
    /**
     * Field 5, string, presence bit 0x10, required.
     */
    public static final int GAME_INTRO_URL_FIELD_NUMBER = 5;
    private Object gameIntroUrl_;
    
    public boolean hasGameIntroUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    
    /**
     * Same lazy decode as the other string getters: a valid UTF-8 result replaces the stored
     * bytes.
     */
    public String getGameIntroUrl() {
      Object ref = gameIntroUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameIntroUrl_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameIntroUrlBytes() {
      Object ref = gameIntroUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameIntroUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 6, string, presence bit 0x20, required.
     */
    public static final int GAME_PROFILE_URL_FIELD_NUMBER = 6;
    private Object gameProfileUrl_;
    
    public boolean hasGameProfileUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    
    public String getGameProfileUrl() {
      Object ref = gameProfileUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameProfileUrl_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameProfileUrlBytes() {
      Object ref = gameProfileUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameProfileUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 7, string, presence bit 0x40, required.
     */
    public static final int GAME_VIDEO_URL_FIELD_NUMBER = 7;
    private Object gameVideoUrl_;
    
    public boolean hasGameVideoUrl() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    
    public String getGameVideoUrl() {
      Object ref = gameVideoUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameVideoUrl_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameVideoUrlBytes() {
      Object ref = gameVideoUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameVideoUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 8, string, presence bit 0x80, required.
     */
    public static final int GAME_DOWNLOAD_URL_FIELD_NUMBER = 8;
    private Object gameDownloadUrl_;
    
    public boolean hasGameDownloadUrl() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    
    public String getGameDownloadUrl() {
      Object ref = gameDownloadUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameDownloadUrl_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameDownloadUrlBytes() {
      Object ref = gameDownloadUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameDownloadUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 9, string, presence bit 0x100, the last of the nine consecutive required fields.
     */
    public static final int GAME_PACKAGE_NAME_FIELD_NUMBER = 9;
    private Object gamePackageName_;
    
    public boolean hasGamePackageName() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    
    public String getGamePackageName() {
      Object ref = gamePackageName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gamePackageName_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGamePackageNameBytes() {
      Object ref = gamePackageName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gamePackageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 10, optional embedded PackGifts.packGiftsArray, presence bit 0x200; it is checked by
     * isInitialized only when present.
     */
    public static final int GIFTS_FIELD_NUMBER = 10;
    private iwan.tencent.com.protocol.PackGifts.packGiftsArray gifts_;
    
    public boolean hasGifts() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    
    /**
     * Returns the default instance rather than null when field 10 is absent.
     */
    public iwan.tencent.com.protocol.PackGifts.packGiftsArray getGifts() {
      return gifts_;
    }
    
    public iwan.tencent.com.protocol.PackGifts.packGiftsArrayOrBuilder getGiftsOrBuilder() {
      return gifts_;
    }

    
    /**
     * Field 11, optional embedded packGiftInfoArray defined in this file, presence bit 0x400.
     */
    public static final int GIFTSINFO_FIELD_NUMBER = 11;
    private iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray giftsInfo_;
    
    public boolean hasGiftsInfo() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    
    /**
     * Returns packGiftInfoArray's default instance, with an empty list, when field 11 is absent.
     */
    public iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray getGiftsInfo() {
      return giftsInfo_;
    }
    
    public iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArrayOrBuilder getGiftsInfoOrBuilder() {
      return giftsInfo_;
    }

    
    /**
     * Field 12, string, presence bit 0x800; it is required even though it follows the two optional
     * message fields.
     */
    public static final int GAME_INTRO_FIELD_NUMBER = 12;
    private Object gameIntro_;
    
    public boolean hasGameIntro() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    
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
     * Field 13, optional string, presence bit 0x1000; like fields 14 to 18, isInitialized never
     * checks it.
     */
    public static final int GAME_DEV_FIELD_NUMBER = 13;
    private Object gameDev_;
    
    public boolean hasGameDev() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    
    public String getGameDev() {
      Object ref = gameDev_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameDev_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameDevBytes() {
      Object ref = gameDev_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameDev_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 14, optional string, presence bit 0x2000.
     */
    public static final int GAME_VERSION_FIELD_NUMBER = 14;
    private Object gameVersion_;
    
    public boolean hasGameVersion() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    
    public String getGameVersion() {
      Object ref = gameVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameVersion_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameVersionBytes() {
      Object ref = gameVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 15, optional string, presence bit 0x4000.
     */
    public static final int GAME_LANG_FIELD_NUMBER = 15;
    private Object gameLang_;
    
    public boolean hasGameLang() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    
    public String getGameLang() {
      Object ref = gameLang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameLang_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameLangBytes() {
      Object ref = gameLang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameLang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 16, optional string, presence bit 0x8000; its tag takes two bytes on the wire.
     */
    public static final int GAME_OS_FIELD_NUMBER = 16;
    private Object gameOs_;
    
    public boolean hasGameOs() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    
    public String getGameOs() {
      Object ref = gameOs_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameOs_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameOsBytes() {
      Object ref = gameOs_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameOs_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 17, optional string, presence bit 0x10000.
     */
    public static final int GAME_PUB_FIELD_NUMBER = 17;
    private Object gamePub_;
    
    public boolean hasGamePub() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    
    public String getGamePub() {
      Object ref = gamePub_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gamePub_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGamePubBytes() {
      Object ref = gamePub_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gamePub_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    /**
     * Field 18, optional string, presence bit 0x20000, the highest bit this mask uses.
     */
    public static final int GAME_TYPE_FIELD_NUMBER = 18;
    private Object gameType_;
    
    public boolean hasGameType() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    
    public String getGameType() {
      Object ref = gameType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gameType_ = s;
        }
        return s;
      }
    }
    
    public ByteString
        getGameTypeBytes() {
      Object ref = gameType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        gameType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults that getters return for absent fields: "" for strings, 0 for ints, and default
     * instances for the two nested messages so they never read as null.
     */
    private void initFields() {
      gameName_ = "";
      gameIcon_ = "";
      downloadNum_ = 0;
      gameSize_ = 0;
      gameIntroUrl_ = "";
      gameProfileUrl_ = "";
      gameVideoUrl_ = "";
      gameDownloadUrl_ = "";
      gamePackageName_ = "";
      gifts_ = iwan.tencent.com.protocol.PackGifts.packGiftsArray.getDefaultInstance();
      giftsInfo_ = iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.getDefaultInstance();
      gameIntro_ = "";
      gameDev_ = "";
      gameVersion_ = "";
      gameLang_ = "";
      gameOs_ = "";
      gamePub_ = "";
      gameType_ = "";
    }
    /**
     * Cached validation result: -1 not yet computed, 0 invalid, 1 valid.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the ten required fields (1 to 9 and 12) in field-number order, then each nested
     * message only if present; a response that has everything except field 12 returns false, so
     * build and parseFrom reject it.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasGameName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameIcon()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDownloadNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameSize()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameIntroUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameProfileUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameVideoUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameDownloadUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGamePackageName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGameIntro()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Nested messages are validated only when present, so an absent field 10 or 11 never fails
      // this check.
      if (hasGifts()) {
        if (!getGifts().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasGiftsInfo()) {
        if (!getGiftsInfo().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits present fields in field-number order through the Bytes getters, which may cache a
     * ByteString in place of a String on this message, and then emits the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getGameNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getGameIconBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, downloadNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, gameSize_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getGameIntroUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getGameProfileUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getGameVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getGameDownloadUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getGamePackageNameBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(10, gifts_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(11, giftsInfo_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getGameIntroBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getGameDevBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getGameVersionBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getGameLangBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getGameOsBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getGamePubBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(18, getGameTypeBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Each string adds computeBytesSize(n, bytes), which is the tag size plus the varint length
     * plus the bytes; "abc" as field 1 costs 1 + 1 + 3 = 5, and as field 16 costs 2 + 1 + 3 = 6
     * because tags of 128 and above need two bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getGameNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getGameIconBytes());
      }
      // Int32 fields add one tag byte plus the varint; a download count of 5 costs 2 bytes, and a
      // negative value costs 11.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, downloadNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, gameSize_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getGameIntroUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getGameProfileUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getGameVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getGameDownloadUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getGamePackageNameBytes());
      }
      // Nested messages add a tag, a length varint and their own cached size.
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeMessageSize(10, gifts_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeMessageSize(11, giftsInfo_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBytesSize(12, getGameIntroBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBytesSize(13, getGameDevBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeBytesSize(14, getGameVersionBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeBytesSize(15, getGameLangBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += CodedOutputStream
          .computeBytesSize(16, getGameOsBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeBytesSize(17, getGamePubBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
          .computeBytesSize(18, getGameTypeBytes());
      }
      // Unknown fields count toward the total, so the cached size matches exactly what writeTo
      // emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization of this message is handed to GeneratedMessage.
      return super.writeReplace();
    }

    public static androidGameGiftsInfoReqResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Parses a complete response; a missing required field throws
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static androidGameGiftsInfoReqResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // ByteString variant with an extension registry for the nested messages.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static androidGameGiftsInfoReqResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // Parses a byte array holding exactly one response.
      return PARSER.parseFrom(data);
    }
    public static androidGameGiftsInfoReqResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Byte-array variant with an extension registry.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static androidGameGiftsInfoReqResp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads the whole stream as a single response.
      return PARSER.parseFrom(input);
    }
    public static androidGameGiftsInfoReqResp parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Stream variant with an extension registry.
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static androidGameGiftsInfoReqResp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed response, or returns null when the stream is already at its end.
      return PARSER.parseDelimitedFrom(input);
    }
    public static androidGameGiftsInfoReqResp parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Length-prefixed variant with an extension registry.
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static androidGameGiftsInfoReqResp parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      // Reads from the current position of a CodedInputStream.
      return PARSER.parseFrom(input);
    }
    public static androidGameGiftsInfoReqResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // CodedInputStream variant with an extension registry.
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields into a new builder; strings are copied in whatever
     * String or ByteString form the prototype holds.
     */
    public static Builder newBuilder(androidGameGiftsInfoReqResp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded from this response; this response itself stays unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builder tied to a parent so that edits notify it.
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable response builder; strings are stored as String or ByteString like in the message,
     * and the two nested messages each use a plain field or a lazily created single-field builder.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements iwan.tencent.com.protocol.AndroidGameGifts.androidGameGiftsInfoReqRespOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReqResp_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReqResp_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                androidGameGiftsInfoReqResp.class, Builder.class);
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
       * When the library flag is set, both nested messages move into field builders at once.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getGiftsFieldBuilder();
          getGiftsInfoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to the value initFields gives the message and clears each of the 18
       * presence bits; existing nested field builders are cleared in place.
       */
      public Builder clear() {
        super.clear();
        gameName_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        gameIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        downloadNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        gameSize_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        gameIntroUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        gameProfileUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        gameVideoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        gameDownloadUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        gamePackageName_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        if (giftsBuilder_ == null) {
          gifts_ = iwan.tencent.com.protocol.PackGifts.packGiftsArray.getDefaultInstance();
        } else {
          giftsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        if (giftsInfoBuilder_ == null) {
          giftsInfo_ = iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.getDefaultInstance();
        } else {
          giftsInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        gameIntro_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        gameDev_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        gameVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        gameLang_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        gameOs_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        gamePub_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        gameType_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }

      /**
       * Snapshots with buildPartial and merges the snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return iwan.tencent.com.protocol.AndroidGameGifts.internal_static_androidGameGiftsInfoReqResp_descriptor;
      }

      public androidGameGiftsInfoReqResp getDefaultInstanceForType() {
        return androidGameGiftsInfoReqResp.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException unless all ten required fields are present and any
       * present nested messages are valid.
       */
      public androidGameGiftsInfoReqResp build() {
        androidGameGiftsInfoReqResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each presence bit and each value into the new message; strings pass over in their
       * current String or ByteString form, and the message's getters handle either.
       */
      public androidGameGiftsInfoReqResp buildPartial() {
        androidGameGiftsInfoReqResp result = new androidGameGiftsInfoReqResp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.gameName_ = gameName_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.gameIcon_ = gameIcon_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.downloadNum_ = downloadNum_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.gameSize_ = gameSize_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.gameIntroUrl_ = gameIntroUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.gameProfileUrl_ = gameProfileUrl_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.gameVideoUrl_ = gameVideoUrl_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.gameDownloadUrl_ = gameDownloadUrl_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.gamePackageName_ = gamePackageName_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        // The nested gifts come from the field builder when one exists, otherwise from the stored
        // message.
        if (giftsBuilder_ == null) {
          result.gifts_ = gifts_;
        } else {
          result.gifts_ = giftsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        if (giftsInfoBuilder_ == null) {
          result.giftsInfo_ = giftsInfo_;
        } else {
          result.giftsInfo_ = giftsInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.gameIntro_ = gameIntro_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.gameDev_ = gameDev_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.gameVersion_ = gameVersion_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.gameLang_ = gameLang_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.gameOs_ = gameOs_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.gamePub_ = gamePub_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.gameType_ = gameType_;
        // The presence mask is assigned after all values, giving the result exactly the bits this
        // builder had set.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Same-type messages take the typed path; any other type is merged reflectively by the
       * superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof androidGameGiftsInfoReqResp) {
          return mergeFrom((androidGameGiftsInfoReqResp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present strings in the other response overwrite this builder's values by sharing the
       * other's stored object, ints go through their setters, and the nested messages are merged
       * through mergeGifts and mergeGiftsInfo so that both sides combine.
       */
      public Builder mergeFrom(androidGameGiftsInfoReqResp other) {
        if (other == androidGameGiftsInfoReqResp.getDefaultInstance()) return this;
        if (other.hasGameName()) {
          bitField0_ |= 0x00000001;
          gameName_ = other.gameName_;
          onChanged();
        }
        if (other.hasGameIcon()) {
          bitField0_ |= 0x00000002;
          gameIcon_ = other.gameIcon_;
          onChanged();
        }
        if (other.hasDownloadNum()) {
          setDownloadNum(other.getDownloadNum());
        }
        if (other.hasGameSize()) {
          setGameSize(other.getGameSize());
        }
        if (other.hasGameIntroUrl()) {
          bitField0_ |= 0x00000010;
          gameIntroUrl_ = other.gameIntroUrl_;
          onChanged();
        }
        if (other.hasGameProfileUrl()) {
          bitField0_ |= 0x00000020;
          gameProfileUrl_ = other.gameProfileUrl_;
          onChanged();
        }
        if (other.hasGameVideoUrl()) {
          bitField0_ |= 0x00000040;
          gameVideoUrl_ = other.gameVideoUrl_;
          onChanged();
        }
        if (other.hasGameDownloadUrl()) {
          bitField0_ |= 0x00000080;
          gameDownloadUrl_ = other.gameDownloadUrl_;
          onChanged();
        }
        if (other.hasGamePackageName()) {
          bitField0_ |= 0x00000100;
          gamePackageName_ = other.gamePackageName_;
          onChanged();
        }
        // Merging rather than replacing keeps nested data this builder already holds.
        if (other.hasGifts()) {
          mergeGifts(other.getGifts());
        }
        // For field 11, this ends up appending the other response's entries after the existing
        // ones.
        if (other.hasGiftsInfo()) {
          mergeGiftsInfo(other.getGiftsInfo());
        }
        if (other.hasGameIntro()) {
          bitField0_ |= 0x00000800;
          gameIntro_ = other.gameIntro_;
          onChanged();
        }
        if (other.hasGameDev()) {
          bitField0_ |= 0x00001000;
          gameDev_ = other.gameDev_;
          onChanged();
        }
        if (other.hasGameVersion()) {
          bitField0_ |= 0x00002000;
          gameVersion_ = other.gameVersion_;
          onChanged();
        }
        if (other.hasGameLang()) {
          bitField0_ |= 0x00004000;
          gameLang_ = other.gameLang_;
          onChanged();
        }
        if (other.hasGameOs()) {
          bitField0_ |= 0x00008000;
          gameOs_ = other.gameOs_;
          onChanged();
        }
        if (other.hasGamePub()) {
          bitField0_ |= 0x00010000;
          gamePub_ = other.gamePub_;
          onChanged();
        }
        if (other.hasGameType()) {
          bitField0_ |= 0x00020000;
          gameType_ = other.gameType_;
          onChanged();
        }
        // Unknown fields from both sides are kept.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputes the required-field check on each call, since builder fields can change.
       */
      public final boolean isInitialized() {
        if (!hasGameName()) {
          
          return false;
        }
        if (!hasGameIcon()) {
          
          return false;
        }
        if (!hasDownloadNum()) {
          
          return false;
        }
        if (!hasGameSize()) {
          
          return false;
        }
        if (!hasGameIntroUrl()) {
          
          return false;
        }
        if (!hasGameProfileUrl()) {
          
          return false;
        }
        if (!hasGameVideoUrl()) {
          
          return false;
        }
        if (!hasGameDownloadUrl()) {
          
          return false;
        }
        if (!hasGamePackageName()) {
          
          return false;
        }
        if (!hasGameIntro()) {
          
          return false;
        }
        if (hasGifts()) {
          if (!getGifts().isInitialized()) {
            
            return false;
          }
        }
        if (hasGiftsInfo()) {
          if (!getGiftsInfo().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Merges one parsed response; partial data from a failed parse is merged before the
       * exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        androidGameGiftsInfoReqResp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (androidGameGiftsInfoReqResp) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's mask; buildPartial copies it bit by bit.
       */
      private int bitField0_;

      
      /**
       * Starts as "" and switches between String and ByteString as the getters are called.
       */
      private Object gameName_ = "";
      
      public boolean hasGameName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      /**
       * Decodes a stored ByteString as UTF-8 and keeps the decoded String in its place, without
       * the validity check the message getter makes.
       */
      public String getGameName() {
        Object ref = gameName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes a stored String to UTF-8 once and caches the bytes.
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
       * Rejects null with NullPointerException; an empty string still sets the presence bit and so
       * satisfies the required check.
       */
      public Builder setGameName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        gameName_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Clears bit 0x1 and restores the default instance's value, which is "".
       */
      public Builder clearGameName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        gameName_ = getDefaultInstance().getGameName();
        onChanged();
        return this;
      }
      
      /**
       * Stores the bytes as given with no UTF-8 check; decoding happens later, in the getters.
       */
      public Builder setGameNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        gameName_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 2 (bit 0x2), handled like the game name.
       */
      private Object gameIcon_ = "";
      
      public boolean hasGameIcon() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public String getGameIcon() {
        Object ref = gameIcon_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameIcon_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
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
       * Null is rejected before the bit is set, so a failed call leaves the field unchanged.
       */
      public Builder setGameIcon(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        gameIcon_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Clears bit 0x2 and restores "".
       */
      public Builder clearGameIcon() {
        bitField0_ = (bitField0_ & ~0x00000002);
        gameIcon_ = getDefaultInstance().getGameIcon();
        onChanged();
        return this;
      }
      
      public Builder setGameIconBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        gameIcon_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 3 (bit 0x4); it holds 0 until set.
       */
      private int downloadNum_ ;
      
      public boolean hasDownloadNum() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public int getDownloadNum() {
        return downloadNum_;
      }
      
      /**
       * Sets bit 0x4 even for 0, so the value is written out and counts as present.
       */
      public Builder setDownloadNum(int value) {
        bitField0_ |= 0x00000004;
        downloadNum_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Clears bit 0x4 and resets the value to 0.
       */
      public Builder clearDownloadNum() {
        bitField0_ = (bitField0_ & ~0x00000004);
        downloadNum_ = 0;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 4 (bit 0x8).
       */
      private int gameSize_ ;
      
      public boolean hasGameSize() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      public int getGameSize() {
        return gameSize_;
      }
      
      /**
       * Sets bit 0x8 whatever the value, including 0 and negative numbers.
       */
      public Builder setGameSize(int value) {
        bitField0_ |= 0x00000008;
        gameSize_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Clears bit 0x8 and resets the value to 0.
       */
      public Builder clearGameSize() {
        bitField0_ = (bitField0_ & ~0x00000008);
        gameSize_ = 0;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 5 (bit 0x10).
       */
      private Object gameIntroUrl_ = "";
      
      public boolean hasGameIntroUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      
      public String getGameIntroUrl() {
        Object ref = gameIntroUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameIntroUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameIntroUrlBytes() {
        Object ref = gameIntroUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameIntroUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 5 and its presence bit; null throws.
       */
      public Builder setGameIntroUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        gameIntroUrl_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameIntroUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        gameIntroUrl_ = getDefaultInstance().getGameIntroUrl();
        onChanged();
        return this;
      }
      
      /**
       * Stores field 5 as raw bytes with no validation.
       */
      public Builder setGameIntroUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        gameIntroUrl_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 6 (bit 0x20).
       */
      private Object gameProfileUrl_ = "";
      
      public boolean hasGameProfileUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      
      public String getGameProfileUrl() {
        Object ref = gameProfileUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameProfileUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameProfileUrlBytes() {
        Object ref = gameProfileUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameProfileUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 6; null throws before any state changes.
       */
      public Builder setGameProfileUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        gameProfileUrl_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameProfileUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        gameProfileUrl_ = getDefaultInstance().getGameProfileUrl();
        onChanged();
        return this;
      }
      
      public Builder setGameProfileUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        gameProfileUrl_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 7 (bit 0x40).
       */
      private Object gameVideoUrl_ = "";
      
      public boolean hasGameVideoUrl() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      
      public String getGameVideoUrl() {
        Object ref = gameVideoUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameVideoUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameVideoUrlBytes() {
        Object ref = gameVideoUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameVideoUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 7 and bit 0x40.
       */
      public Builder setGameVideoUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        gameVideoUrl_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameVideoUrl() {
        bitField0_ = (bitField0_ & ~0x00000040);
        gameVideoUrl_ = getDefaultInstance().getGameVideoUrl();
        onChanged();
        return this;
      }
      
      public Builder setGameVideoUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        gameVideoUrl_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 8 (bit 0x80).
       */
      private Object gameDownloadUrl_ = "";
      
      public boolean hasGameDownloadUrl() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      
      public String getGameDownloadUrl() {
        Object ref = gameDownloadUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameDownloadUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameDownloadUrlBytes() {
        Object ref = gameDownloadUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameDownloadUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 8 and bit 0x80.
       */
      public Builder setGameDownloadUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        gameDownloadUrl_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameDownloadUrl() {
        bitField0_ = (bitField0_ & ~0x00000080);
        gameDownloadUrl_ = getDefaultInstance().getGameDownloadUrl();
        onChanged();
        return this;
      }
      
      public Builder setGameDownloadUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        gameDownloadUrl_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of field 9 (bit 0x100), the last of the consecutive required strings.
       */
      private Object gamePackageName_ = "";
      
      public boolean hasGamePackageName() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      
      public String getGamePackageName() {
        Object ref = gamePackageName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gamePackageName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGamePackageNameBytes() {
        Object ref = gamePackageName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gamePackageName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 9 and bit 0x100.
       */
      public Builder setGamePackageName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        gamePackageName_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGamePackageName() {
        bitField0_ = (bitField0_ & ~0x00000100);
        gamePackageName_ = getDefaultInstance().getGamePackageName();
        onChanged();
        return this;
      }
      
      public Builder setGamePackageNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        gamePackageName_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Holds field 10 until getGiftsFieldBuilder moves it into giftsBuilder_ and sets this to
       * null.
       */
      private iwan.tencent.com.protocol.PackGifts.packGiftsArray gifts_ = iwan.tencent.com.protocol.PackGifts.packGiftsArray.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          iwan.tencent.com.protocol.PackGifts.packGiftsArray, iwan.tencent.com.protocol.PackGifts.packGiftsArray.Builder, iwan.tencent.com.protocol.PackGifts.packGiftsArrayOrBuilder> giftsBuilder_;
      
      public boolean hasGifts() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      
      public iwan.tencent.com.protocol.PackGifts.packGiftsArray getGifts() {
        if (giftsBuilder_ == null) {
          return gifts_;
        } else {
          return giftsBuilder_.getMessage();
        }
      }
      
      /**
       * Replaces field 10 outright and sets bit 0x200; in plain mode, null is rejected.
       */
      public Builder setGifts(iwan.tencent.com.protocol.PackGifts.packGiftsArray value) {
        if (giftsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          gifts_ = value;
          onChanged();
        } else {
          giftsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      
      /**
       * Stores the message built from builderForValue at call time.
       */
      public Builder setGifts(
          iwan.tencent.com.protocol.PackGifts.packGiftsArray.Builder builderForValue) {
        if (giftsBuilder_ == null) {
          gifts_ = builderForValue.build();
          onChanged();
        } else {
          giftsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      
      /**
       * Merges value into an existing non-default field 10, or adopts value when nothing is set
       * yet; in both cases bit 0x200 is set.
       */
      public Builder mergeGifts(iwan.tencent.com.protocol.PackGifts.packGiftsArray value) {
        if (giftsBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
              gifts_ != iwan.tencent.com.protocol.PackGifts.packGiftsArray.getDefaultInstance()) {
            gifts_ =
              iwan.tencent.com.protocol.PackGifts.packGiftsArray.newBuilder(gifts_).mergeFrom(value).buildPartial();
          } else {
            gifts_ = value;
          }
          onChanged();
        } else {
          giftsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      
      /**
       * Restores the default instance and clears bit 0x200; a field builder, if present, is
       * emptied instead.
       */
      public Builder clearGifts() {
        if (giftsBuilder_ == null) {
          gifts_ = iwan.tencent.com.protocol.PackGifts.packGiftsArray.getDefaultInstance();
          onChanged();
        } else {
          giftsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      
      /**
       * Marks field 10 present and returns a live builder for it; this switches to field-builder
       * mode.
       */
      public iwan.tencent.com.protocol.PackGifts.packGiftsArray.Builder getGiftsBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getGiftsFieldBuilder().getBuilder();
      }
      
      public iwan.tencent.com.protocol.PackGifts.packGiftsArrayOrBuilder getGiftsOrBuilder() {
        if (giftsBuilder_ != null) {
          return giftsBuilder_.getMessageOrBuilder();
        } else {
          return gifts_;
        }
      }
      
      /**
       * Creates the single-field builder from the current value once, then nulls gifts_ so that
       * only the field builder holds it.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          iwan.tencent.com.protocol.PackGifts.packGiftsArray, iwan.tencent.com.protocol.PackGifts.packGiftsArray.Builder, iwan.tencent.com.protocol.PackGifts.packGiftsArrayOrBuilder> 
          getGiftsFieldBuilder() {
        if (giftsBuilder_ == null) {
          giftsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              iwan.tencent.com.protocol.PackGifts.packGiftsArray, iwan.tencent.com.protocol.PackGifts.packGiftsArray.Builder, iwan.tencent.com.protocol.PackGifts.packGiftsArrayOrBuilder>(
                  gifts_,
                  getParentForChildren(),
                  isClean());
          gifts_ = null;
        }
        return giftsBuilder_;
      }

      
      /**
       * Holds field 11 until getGiftsInfoFieldBuilder moves it into giftsInfoBuilder_, a
       * SingleFieldBuilder, and sets this to null.
       */
      private iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray giftsInfo_ = iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray, iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.Builder, iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArrayOrBuilder> giftsInfoBuilder_;
      
      public boolean hasGiftsInfo() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      
      public iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray getGiftsInfo() {
        if (giftsInfoBuilder_ == null) {
          return giftsInfo_;
        } else {
          return giftsInfoBuilder_.getMessage();
        }
      }
      
      /**
       * Replaces field 11 outright and sets bit 0x400.
       */
      public Builder setGiftsInfo(iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray value) {
        if (giftsInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          giftsInfo_ = value;
          onChanged();
        } else {
          giftsInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      
      /**
       * Stores the message built from builderForValue at call time.
       */
      public Builder setGiftsInfo(
          iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.Builder builderForValue) {
        if (giftsInfoBuilder_ == null) {
          giftsInfo_ = builderForValue.build();
          onChanged();
        } else {
          giftsInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      
      /**
       * When field 11 is set and not the default, the result is
       * newBuilder(current).mergeFrom(value), which appends: current entries [c] merged with value
       * [a, b] give [c, a, b]; otherwise value is adopted as it is.
       */
      public Builder mergeGiftsInfo(iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray value) {
        if (giftsInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              giftsInfo_ != iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.getDefaultInstance()) {
            giftsInfo_ =
              iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.newBuilder(giftsInfo_).mergeFrom(value).buildPartial();
          } else {
            giftsInfo_ = value;
          }
          onChanged();
        } else {
          giftsInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      
      /**
       * Restores the empty default list message and clears bit 0x400.
       */
      public Builder clearGiftsInfo() {
        if (giftsInfoBuilder_ == null) {
          giftsInfo_ = iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.getDefaultInstance();
          onChanged();
        } else {
          giftsInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      
      /**
       * Marks field 11 present and returns a live builder for it, switching to field-builder mode.
       */
      public iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.Builder getGiftsInfoBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getGiftsInfoFieldBuilder().getBuilder();
      }
      
      public iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArrayOrBuilder getGiftsInfoOrBuilder() {
        if (giftsInfoBuilder_ != null) {
          return giftsInfoBuilder_.getMessageOrBuilder();
        } else {
          return giftsInfo_;
        }
      }
      
      /**
       * Creates the single-field builder once from the current value and nulls giftsInfo_
       * afterwards.
       */
      private com.google.protobuf.SingleFieldBuilder<
          iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray, iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.Builder, iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArrayOrBuilder> 
          getGiftsInfoFieldBuilder() {
        if (giftsInfoBuilder_ == null) {
          giftsInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray, iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray.Builder, iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArrayOrBuilder>(
                  giftsInfo_,
                  getParentForChildren(),
                  isClean());
          giftsInfo_ = null;
        }
        return giftsInfoBuilder_;
      }

      
      /**
       * Builder copy of field 12 (bit 0x800), the required field that follows the two optional
       * message fields.
       */
      private Object gameIntro_ = "";
      
      public boolean hasGameIntro() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      
      public String getGameIntro() {
        Object ref = gameIntro_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameIntro_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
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
       * Sets field 12; build fails until this or setGameIntroBytes has been called.
       */
      public Builder setGameIntro(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        gameIntro_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameIntro() {
        bitField0_ = (bitField0_ & ~0x00000800);
        gameIntro_ = getDefaultInstance().getGameIntro();
        onChanged();
        return this;
      }
      
      public Builder setGameIntroBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        gameIntro_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of optional field 13 (bit 0x1000).
       */
      private Object gameDev_ = "";
      
      public boolean hasGameDev() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      
      public String getGameDev() {
        Object ref = gameDev_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameDev_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameDevBytes() {
        Object ref = gameDev_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameDev_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 13 and bit 0x1000; null throws.
       */
      public Builder setGameDev(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        gameDev_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameDev() {
        bitField0_ = (bitField0_ & ~0x00001000);
        gameDev_ = getDefaultInstance().getGameDev();
        onChanged();
        return this;
      }
      
      public Builder setGameDevBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        gameDev_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of optional field 14 (bit 0x2000).
       */
      private Object gameVersion_ = "";
      
      public boolean hasGameVersion() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      
      public String getGameVersion() {
        Object ref = gameVersion_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameVersionBytes() {
        Object ref = gameVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 14 and bit 0x2000.
       */
      public Builder setGameVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        gameVersion_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameVersion() {
        bitField0_ = (bitField0_ & ~0x00002000);
        gameVersion_ = getDefaultInstance().getGameVersion();
        onChanged();
        return this;
      }
      
      public Builder setGameVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        gameVersion_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of optional field 15 (bit 0x4000).
       */
      private Object gameLang_ = "";
      
      public boolean hasGameLang() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      
      public String getGameLang() {
        Object ref = gameLang_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameLang_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameLangBytes() {
        Object ref = gameLang_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameLang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 15 and bit 0x4000.
       */
      public Builder setGameLang(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        gameLang_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameLang() {
        bitField0_ = (bitField0_ & ~0x00004000);
        gameLang_ = getDefaultInstance().getGameLang();
        onChanged();
        return this;
      }
      
      public Builder setGameLangBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        gameLang_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of optional field 16 (bit 0x8000).
       */
      private Object gameOs_ = "";
      
      public boolean hasGameOs() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      
      public String getGameOs() {
        Object ref = gameOs_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameOs_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameOsBytes() {
        Object ref = gameOs_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameOs_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 16 and bit 0x8000.
       */
      public Builder setGameOs(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        gameOs_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameOs() {
        bitField0_ = (bitField0_ & ~0x00008000);
        gameOs_ = getDefaultInstance().getGameOs();
        onChanged();
        return this;
      }
      
      public Builder setGameOsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        gameOs_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of optional field 17 (bit 0x10000).
       */
      private Object gamePub_ = "";
      
      public boolean hasGamePub() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      
      public String getGamePub() {
        Object ref = gamePub_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gamePub_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGamePubBytes() {
        Object ref = gamePub_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gamePub_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 17 and bit 0x10000.
       */
      public Builder setGamePub(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        gamePub_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGamePub() {
        bitField0_ = (bitField0_ & ~0x00010000);
        gamePub_ = getDefaultInstance().getGamePub();
        onChanged();
        return this;
      }
      
      public Builder setGamePubBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        gamePub_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Builder copy of optional field 18 (bit 0x20000), the last field of the response.
       */
      private Object gameType_ = "";
      
      public boolean hasGameType() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      
      public String getGameType() {
        Object ref = gameType_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          gameType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getGameTypeBytes() {
        Object ref = gameType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          gameType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Sets field 18 and bit 0x20000; null throws before any state changes.
       */
      public Builder setGameType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        gameType_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGameType() {
        bitField0_ = (bitField0_ & ~0x00020000);
        gameType_ = getDefaultInstance().getGameType();
        onChanged();
        return this;
      }
      
      /**
       * Stores field 18 as raw bytes; decoding waits until getGameType is called.
       */
      public Builder setGameTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        gameType_ = value;
        onChanged();
        return this;
      }

      
    }

    static {
      // Creates the shared empty response once and fills every field with its default.
      defaultInstance = new androidGameGiftsInfoReqResp(true);
      defaultInstance.initFields();
    }

    
  }

  /**
   * Read accessors shared by the response message and its builder; each string field offers both a
   * String form and a ByteString form.
   */
  public interface androidGameGiftsInfoReqRespOrBuilder extends MessageOrBuilder {

    
    boolean hasGameName();
    
    String getGameName();
    
    ByteString
        getGameNameBytes();

    
    boolean hasGameIcon();
    
    String getGameIcon();
    
    ByteString
        getGameIconBytes();

    
    boolean hasDownloadNum();
    
    int getDownloadNum();

    
    boolean hasGameSize();
    
    int getGameSize();

    
    boolean hasGameIntroUrl();
    
    String getGameIntroUrl();
    
    ByteString
        getGameIntroUrlBytes();

    
    boolean hasGameProfileUrl();
    
    String getGameProfileUrl();
    
    ByteString
        getGameProfileUrlBytes();

    
    boolean hasGameVideoUrl();
    
    String getGameVideoUrl();
    
    ByteString
        getGameVideoUrlBytes();

    
    boolean hasGameDownloadUrl();
    
    String getGameDownloadUrl();
    
    ByteString
        getGameDownloadUrlBytes();

    
    boolean hasGamePackageName();
    
    String getGamePackageName();
    
    ByteString
        getGamePackageNameBytes();

    
    boolean hasGifts();
    
    iwan.tencent.com.protocol.PackGifts.packGiftsArray getGifts();
    
    iwan.tencent.com.protocol.PackGifts.packGiftsArrayOrBuilder getGiftsOrBuilder();

    
    boolean hasGiftsInfo();
    
    iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArray getGiftsInfo();
    
    iwan.tencent.com.protocol.AndroidGameGifts.packGiftInfoArrayOrBuilder getGiftsInfoOrBuilder();

    
    boolean hasGameIntro();
    
    String getGameIntro();
    
    ByteString
        getGameIntroBytes();

    
    boolean hasGameDev();
    
    String getGameDev();
    
    ByteString
        getGameDevBytes();

    
    boolean hasGameVersion();
    
    String getGameVersion();
    
    ByteString
        getGameVersionBytes();

    
    boolean hasGameLang();
    
    String getGameLang();
    
    ByteString
        getGameLangBytes();

    
    boolean hasGameOs();
    
    String getGameOs();
    
    ByteString
        getGameOsBytes();

    
    boolean hasGamePub();
    
    String getGamePub();
    
    ByteString
        getGamePubBytes();

    
    boolean hasGameType();
    
    String getGameType();
    
    ByteString
        getGameTypeBytes();

  }

  /**
   * Descriptor and accessor tables for the three messages, assigned once by the assigner below and
   * read by each class's getDescriptor and internalGetFieldAccessorTable.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_packGiftInfoArray_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_packGiftInfoArray_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_androidGameGiftsInfoReq_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_androidGameGiftsInfoReq_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_androidGameGiftsInfoReqResp_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_androidGameGiftsInfoReqResp_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into string pieces that the library joins and parses; it
    // must list the same messages, in the same order and with the same fields, that the assigner
    // indexes.
    String[] descriptorData = {
      "\n\026androidGameGifts.proto\032\017packGifts.proto" +
      "\"6\n\021packGiftInfoArray\022!\n\ngifts_info\030\001 \003(" +
      "\0132\r.packGiftInfo\"K\n\027androidGameGiftsInf" +
      "oReq\022\017\n\007game_id\030\001 \002(\005\022\037\n\006udInfo\030\002 \001(\0132\017." +
      "userDeviceInfo\"\270\003\n\033androidGameGiftsInfoR" +
      "eqResp\022\021\n\tgame_name\030\001 \002(\t\022\021\n\tgame_icon\030" +
      "\002 \002(\t\022\024\n\014download_num\030\003 \002(\005\022\021\n\tgame_size" +
      "\030\004 \002(\005\022\026\n\016game_intro_url\030\005 \002(\t\022\030\n\020game_p" +
      "rofile_url\030\006 \002(\t\022\026\n\016game_video_url\030\007 \002(\t" +
      "\022\031\n\021game_download_url\030\010 \002(\t\022\031\n\021game_pack",
      "age_name\030\t \002(\t\022\036\n\005gifts\030\n \001(\0132\017.packGift" +
      "sArray\022%\n\tgiftsInfo\030\013 \001(\0132\022.packGiftInf" +
      "oArray\022\022\n\ngame_intro\030\014 \002(\t\022\020\n\010game_dev\030\r" +
      " \001(\t\022\024\n\014game_version\030\016 \001(\t\022\021\n\tgame_lang" +
      "\030\017 \001(\t\022\017\n\007game_os\030\020 \001(\t\022\020\n\010game_pub\030\021 \001(" +
      "\t\022\021\n\tgame_type\030\022 \001(\t"
    };
    // Callback the library runs once the file descriptor is built; it stores the root and picks
    // out the message descriptors by index 0, 1 and 2, so those indices must follow the order of
    // the messages in the descriptor data.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_packGiftInfoArray_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The accessor names are the camel-case field names used to find the getters and setters
          // reflectively; a name missing from this array breaks reflective access to that field.
          internal_static_packGiftInfoArray_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_packGiftInfoArray_descriptor,
              new String[] { "GiftsInfo", });
          internal_static_androidGameGiftsInfoReq_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_androidGameGiftsInfoReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_androidGameGiftsInfoReq_descriptor,
              new String[] { "GameId", "UdInfo", });
          internal_static_androidGameGiftsInfoReqResp_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // Lists all 18 response accessor names in field-number order, matching the message's
          // presence bits 0x1 through 0x20000.
          internal_static_androidGameGiftsInfoReqResp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_androidGameGiftsInfoReqResp_descriptor,
              new String[] { "GameName", "GameIcon", "DownloadNum", "GameSize", "GameIntroUrl", "GameProfileUrl", "GameVideoUrl", "GameDownloadUrl", "GamePackageName", "Gifts", "GiftsInfo", "GameIntro", "GameDev", "GameVersion", "GameLang", "GameOs", "GamePub", "GameType", });
          // Returning null means no extension registry is needed for this file.
          return null;
        }
      };
    // Builds the file descriptor with PackGifts' descriptor as its dependency; that class's
    // descriptor must be available first so that the nested gift and device-info types can be
    // resolved.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          iwan.tencent.com.protocol.PackGifts.getDescriptor(),
        }, assigner);
  }

  
}
