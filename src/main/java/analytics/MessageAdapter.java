/*
 * Decodes, encodes and sizes a family of related protobuf-style analytics messages in one adapter
 * class, where the integer given at construction selects the message that read, writeValue and
 * encodedSize each switch on. read walks the reader's tags until nextTag returns -1, routes known
 * tags to typed fields and keeps unrecognised ones as unknown fields, either through a builder or
 * through a buffer and sink created on the first unknown tag. writeValue emits each present field
 * under its tag and then the stored unknown fields. encodedSize adds up the same fields under the
 * same tags, so a size computed here matches the bytes writeValue produces. Nested and repeated
 * fields are handed to other messages' adapters, so decoding or encoding one message can run
 * several others.
 */
package analytics;

import encoding.WireEncoders;
import java.io.EOFException;
import java.io.IOException;
import output.ErrorSink;

/** Reads, writes and sizes the analytics messages; {@link #type} selects which message. */
public final class MessageAdapter extends ProtoAdapter {
  /**
   * Selects the message that every switch in this class handles. read, writeValue and encodedSize
   * treat 0 through 11 as separate cases and every other value as the EventGroup case, while
   * messageClass maps 1 through 12 to classes and every other value, 0 included, to AdShowFailure.
   * It is assigned once in the constructor and never changed, so an instance keeps handling the
   * same message for its whole life.
   */
  public final int type;

  /**
   * Passes 3 and the class chosen by messageClass to the ProtoAdapter constructor, then records i
   * for the overridden methods. For example, i = 5 registers ReceivedEvent.class, and read then
   * builds ReceivedEvent objects while writeValue and encodedSize cast their argument to
   * ReceivedEvent.
   */
  public MessageAdapter(int i) {
    super(3, messageClass(i));
    this.type = i;
  }

  /**
   * Maps the type code to the message class handed to the superclass. It is static because it runs
   * inside the super call, before this.type has been assigned, so it must work from the argument
   * alone.
   */
  private static Class<?> messageClass(int i) {
    switch (i) {
      case 1:
        return ResultScreenKt.class;
      case 2:
        return ResultCallback2.class;
      case 3:
        return Meta.class;
      case 4:
        return Purchase2.class;
      case 5:
        return ReceivedEvent.class;
      case 6:
        return ReceivedBatch.class;
      case 7:
        return StringList.class;
      case 8:
        return AdMetrics.class;
      case 9:
        return SessionInfo.class;
      case 10:
        return Event.class;
      case 11:
        return EventBatch.class;
      case 12:
        return EventGroup.class;
      // Type 0 reaches this branch and gets AdShowFailure, which is the message read builds for
      // case 0; any code outside 0 to 12 also reaches it.
      default:
        return AdShowFailure.class;
    }
  }

  /**
   * Decodes one message of the selected kind from reader. Every case pairs beginMessage with
   * endMessage on the same token and treats -1 from nextTag as the end of the message. Fields may
   * arrive in any order. A scalar tag seen twice keeps the later value, while a list tag appends
   * on each occurrence.
   */
  @Override
  public final Object read(ProtoReader reader) {
    switch (this.type) {
      // AdShowFailure: tag 1 is the required name string and tag 2 the required int64 value. Every
      // other tag is kept as an unknown field, so it is written out again when the message is
      // encoded.
      case 0: {
        String name = null;
        Long value = null;
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        // The token returned here is what endMessage takes once the loop ends, and every case
        // calls the two in this pair for its own message.
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          }
          if (tag != 1) {
            if (tag != 2) {
              // Unrecognised tag: the value of reader.lastTag is used as the field's encoding, and
              // the adapter WireEncoders returns for that encoding reads the raw value, so the
              // reader moves on to the next field instead of stopping on bytes it cannot
              // interpret.
              int fieldEncoding = reader.lastTag;
              Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
              // The buffer and sink are created only on the first unknown tag. A message with
              // nothing but known tags allocates neither and ends with UnknownFields.EMPTY. Later
              // unknown tags reuse the same pair, so the buffer collects all of them in the order
              // they arrived.
              if (errorSink == null) {
                fieldBuffer = new FieldBuffer();
                errorSink = new ErrorSink(fieldBuffer, 5);
              }
              try {
                // keeps the checked catch below legal
                if (false) {
                  throw (IOException) null;
                }
                // Re-encodes the value under its original tag with the same encoding adapter, so
                // the buffer ends up holding field bytes that can be emitted again later. An
                // IOException here becomes an AssertionError, which ends decoding of this message.
                WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
              } catch (IOException ignored) {
                throw new AssertionError();
              }
            } else {
              value = (Long) ProtoAdapter.INT64.read(reader);
            }
          } else {
            name = (String) ProtoAdapter.STRING.read(reader);
          }
        }
        // Closes the message before the required-field check, so the message opened by
        // beginMessage is closed even on the path that then throws.
        reader.endMessage(beginMessage);
        // Both required fields must have been seen at least once. A message carrying only tag 1,
        // for instance, skips this block and goes on to the missing-field call below.
        if (!(name == null || value == null)) {
          Object messageAdapter = AdShowFailure.ADAPTER;
          UnknownFields unknownFields = UnknownFields.EMPTY;
          // fieldBuffer is non-null only if some unknown tag was seen. The bytes are taken from a
          // clone, and readByteArray(copy.size) asks for everything the clone holds to build the
          // UnknownFields value attached to the message.
          if (fieldBuffer != null) {
            FieldBuffer copy = fieldBuffer.clone();
            Object unknownFieldsAdapter = UnknownFields.ADAPTER;
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (EOFException) null;
              }
              // Requests exactly copy.size bytes, the whole clone. If readByteArray still reports
              // an EOFException, it is rethrown as an AssertionError with the original exception
              // as its cause.
              unknownFields = new UnknownFields(copy.readByteArray(copy.size));
            } catch (EOFException e) {
              throw new AssertionError(e);
            }
          }
          return new AdShowFailure(name, value, unknownFields);
        }
        // Reached only when name or value is missing. The name strings pair each value with its
        // field name for the error. The throw null that follows ends this path even if the call
        // returns, so no AdShowFailure is built without both fields.
        SdkUtils.throwIfMissingFields(name, "name", value, "value");
        throw null;
      }
      // ResultScreen fields are collected in an AnalyticsEvent2 builder instead of local
      // variables. Tags 1 to 18 fill its fields, with width, height and durationMs read as int32
      // and every other field as a string, and build() runs once the end of the message is seen.
      case 1: {
        AnalyticsEvent2 builder = new AnalyticsEvent2();
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            // endMessage runs before build(), so the message is closed before the result is
            // returned. This case has no required-field check, so an empty message still yields a
            // result, built from a builder that received no field.
            reader.endMessage(beginMessage);
            return builder.build();
          }
          switch (tag) {
            case 1:
              builder.id = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 2:
              builder.title = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 3:
              builder.subtitle = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 4:
              builder.body = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 5:
              builder.imageUrl = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 6:
              builder.linkUrl = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 7:
              builder.width = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 8:
              builder.height = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 9:
              builder.durationMs = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 10:
              builder.campaign = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 11:
              builder.source = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 12:
              builder.medium = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 13:
              builder.content = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 14:
              builder.term = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 15:
              builder.label = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 16:
              builder.category = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 17:
              builder.action = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 18:
              builder.extraValue = (String) ProtoAdapter.STRING.read(reader);
              break;
            // Unknown tags go straight to the builder with their tag, encoding and decoded value,
            // so cases that use a builder need no FieldBuffer or ErrorSink of their own.
            default:
              int fieldEncoding = reader.lastTag;
              builder.addUnknownField(tag, fieldEncoding, WireEncoders.adapterFor(fieldEncoding).read(reader));
              break;
          }
        }
      }
      // ResultCallback2 holds three optional nested messages: tag 1 is a ResultScreenKt, tag 2 a
      // SessionInfo and tag 3 an AdMetrics, each decoded by that message's own ADAPTER.
      case 2: {
        ResultScreenKt result = null;
        SessionInfo session = null;
        AdMetrics metrics = null;
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          } else if (tag == 1) {
            // A second tag-1 occurrence replaces the earlier nested message; the two are not
            // merged.
            result = (ResultScreenKt) ResultScreenKt.ADAPTER.read(reader);
          } else if (tag == 2) {
            session = (SessionInfo) SessionInfo.ADAPTER.read(reader);
          } else if (tag != 3) {
            int fieldEncoding = reader.lastTag;
            Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
            if (errorSink == null) {
              fieldBuffer = new FieldBuffer();
              errorSink = new ErrorSink(fieldBuffer, 5);
            }
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (IOException) null;
              }
              WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
            } catch (IOException ignored) {
              throw new AssertionError();
            }
          } else {
            metrics = (AdMetrics) AdMetrics.ADAPTER.read(reader);
          }
        }
        reader.endMessage(beginMessage);
        Object messageAdapter = ResultCallback2.ADAPTER;
        UnknownFields unknownFields = UnknownFields.EMPTY;
        // Unknown bytes are packed the same way as in the AdShowFailure case. Nested messages are
        // all optional here, so the constructor gets null for any of the three that never
        // appeared.
        if (fieldBuffer != null) {
          FieldBuffer copy = fieldBuffer.clone();
          Object unknownFieldsAdapter = UnknownFields.ADAPTER;
          try {
            // keeps the checked catch below legal
            if (false) {
              throw (EOFException) null;
            }
            unknownFields = new UnknownFields(copy.readByteArray(copy.size));
          } catch (EOFException e) {
            throw new AssertionError(e);
          }
        }
        return new ResultCallback2(result, session, metrics, unknownFields);
      }
      // Meta: three optional strings on tags 1, 2 and 3, plus any unknown fields. Nothing is
      // required, so an empty message produces a Meta whose three strings are null.
      case 3: {
        String fq7Change = null;
        String fq30Change = null;
        String pushId = null;
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          } else if (tag == 1) {
            fq7Change = (String) ProtoAdapter.STRING.read(reader);
          } else if (tag == 2) {
            fq30Change = (String) ProtoAdapter.STRING.read(reader);
          } else if (tag != 3) {
            int fieldEncoding = reader.lastTag;
            Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
            if (errorSink == null) {
              fieldBuffer = new FieldBuffer();
              errorSink = new ErrorSink(fieldBuffer, 5);
            }
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (IOException) null;
              }
              WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
            } catch (IOException ignored) {
              throw new AssertionError();
            }
          } else {
            pushId = (String) ProtoAdapter.STRING.read(reader);
          }
        }
        reader.endMessage(beginMessage);
        Object messageAdapter = Meta.TYPE;
        UnknownFields unknownFields = UnknownFields.EMPTY;
        if (fieldBuffer != null) {
          FieldBuffer copy = fieldBuffer.clone();
          Object unknownFieldsAdapter = UnknownFields.ADAPTER;
          try {
            // keeps the checked catch below legal
            if (false) {
              throw (EOFException) null;
            }
            unknownFields = new UnknownFields(copy.readByteArray(copy.size));
          } catch (EOFException e) {
            throw new AssertionError(e);
          }
        }
        // Built unconditionally once the loop ends; unknown fields are EMPTY unless at least one
        // unrecognised tag was buffered.
        return new Meta(fq7Change, fq30Change, pushId, unknownFields);
      }
      // Purchase2: fourteen fields on tags 1 to 14, of which only productId is required.
      // beginMessage is called before the locals are declared, which does not change the decode
      // because nothing is read until the loop starts.
      case 4: {
        long beginMessage = reader.beginMessage();
        String productId = null;
        Integer productQuantity = null;
        Double productPrice = null;
        String productPriceCurrency = null;
        String productType = null;
        String productTitle = null;
        String productDescription = null;
        String transactionId = null;
        Integer transactionState = null;
        Long transactionDate = null;
        String campaignId = null;
        String currencyPrice = null;
        String receipt = null;
        String signature = null;
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          }
          // Each case reads with the adapter for its field's type: INT32 for quantity and state,
          // DOUBLE for the price, INT64 for the transaction date, and STRING for the rest.
          switch (tag) {
            case 1:
              productId = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 2:
              productQuantity = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 3:
              productPrice = (Double) ProtoAdapter.DOUBLE.read(reader);
              break;
            case 4:
              productPriceCurrency = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 5:
              productType = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 6:
              productTitle = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 7:
              productDescription = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 8:
              transactionId = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 9:
              transactionState = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 10:
              transactionDate = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 11:
              campaignId = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 12:
              currencyPrice = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 13:
              receipt = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 14:
              signature = (String) ProtoAdapter.STRING.read(reader);
              break;
            default: {
              // Unknown tags in this switch are buffered exactly as in the cases that use an if
              // chain: the value is read, the buffer and sink are created on the first one, and
              // the value is re-encoded under its tag.
              int fieldEncoding = reader.lastTag;
              Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
              if (errorSink == null) {
                fieldBuffer = new FieldBuffer();
                errorSink = new ErrorSink(fieldBuffer, 5);
              }
              try {
                // keeps the checked catch below legal
                if (false) {
                  throw (IOException) null;
                }
                WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
                // The break sits inside the try, so control leaves the switch only after the
                // unknown value has been written; an IOException still ends decoding through the
                // AssertionError below.
                break;
              } catch (IOException ignored) {
                throw new AssertionError();
              }
            }
          }
        }
        reader.endMessage(beginMessage);
        // Only productId is checked. A purchase with just tag 1 builds with the other thirteen
        // fields null, plus whatever unknown fields were buffered.
        if (productId != null) {
          Object messageAdapter = Purchase2.ADAPTER;
          UnknownFields unknownFields = UnknownFields.EMPTY;
          if (fieldBuffer != null) {
            FieldBuffer copy = fieldBuffer.clone();
            Object unknownFieldsAdapter = UnknownFields.ADAPTER;
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (EOFException) null;
              }
              unknownFields = new UnknownFields(copy.readByteArray(copy.size));
            } catch (EOFException e) {
              throw new AssertionError(e);
            }
          }
          return new Purchase2(productId, productQuantity, productPrice, productPriceCurrency, productType, productTitle, productDescription, transactionId, transactionState, transactionDate, campaignId, currencyPrice, receipt, signature, unknownFields);
        }
        // Called only when productId is null; the throw null after it keeps this case from falling
        // through to the next case of the outer switch.
        SdkUtils.throwIfMissingFields(productId, "productId");
        throw null;
      }
      // ReceivedEvent: id on tag 1 and received on tag 2 are required; dismissed on tag 3 is
      // optional. The three are read as string, int64 and int64.
      case 5: {
        String id = null;
        Long received = null;
        Long dismissed = null;
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          } else if (tag == 1) {
            id = (String) ProtoAdapter.STRING.read(reader);
          } else if (tag == 2) {
            received = (Long) ProtoAdapter.INT64.read(reader);
          } else if (tag != 3) {
            int fieldEncoding = reader.lastTag;
            Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
            if (errorSink == null) {
              fieldBuffer = new FieldBuffer();
              errorSink = new ErrorSink(fieldBuffer, 5);
            }
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (IOException) null;
              }
              WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
            } catch (IOException ignored) {
              throw new AssertionError();
            }
          } else {
            // Tag 3 is reached through the final else of the chain. A message without it still
            // builds, since only id and received are checked below.
            dismissed = (Long) ProtoAdapter.INT64.read(reader);
          }
        }
        reader.endMessage(beginMessage);
        // Both required values must be non-null. For example, tags 1 and 3 without tag 2 skip
        // construction and end at the missing-field call.
        if (!(id == null || received == null)) {
          Object messageAdapter = ReceivedEvent.ADAPTER;
          UnknownFields unknownFields = UnknownFields.EMPTY;
          if (fieldBuffer != null) {
            FieldBuffer copy = fieldBuffer.clone();
            Object unknownFieldsAdapter = UnknownFields.ADAPTER;
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (EOFException) null;
              }
              unknownFields = new UnknownFields(copy.readByteArray(copy.size));
            } catch (EOFException e) {
              throw new AssertionError(e);
            }
          }
          return new ReceivedEvent(id, received, dismissed, unknownFields);
        }
        SdkUtils.throwIfMissingFields(id, "id", received, "received");
        throw null;
      }
      // ReceivedBatch: tag 1 repeats, one ReceivedEvent per occurrence. With zero occurrences the
      // message gets the list produced by SdkUtils.emptyImmutableList(), not null.
      case 6: {
        CopyOnWriteList items = SdkUtils.emptyImmutableList();
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          } else if (tag != 1) {
            int fieldEncoding = reader.lastTag;
            Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
            if (errorSink == null) {
              fieldBuffer = new FieldBuffer();
              errorSink = new ErrorSink(fieldBuffer, 5);
            }
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (IOException) null;
              }
              WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
            } catch (IOException ignored) {
              throw new AssertionError();
            }
          } else {
            // Each occurrence appends one ReceivedEvent decoded by ReceivedEvent.ADAPTER, so the
            // list keeps the order in which the elements appeared in the stream.
            items.add(ReceivedEvent.ADAPTER.read(reader));
          }
        }
        reader.endMessage(beginMessage);
        Object messageAdapter = ReceivedBatch.ADAPTER;
        UnknownFields unknownFields = UnknownFields.EMPTY;
        if (fieldBuffer != null) {
          FieldBuffer copy = fieldBuffer.clone();
          Object unknownFieldsAdapter = UnknownFields.ADAPTER;
          try {
            // keeps the checked catch below legal
            if (false) {
              throw (EOFException) null;
            }
            unknownFields = new UnknownFields(copy.readByteArray(copy.size));
          } catch (EOFException e) {
            throw new AssertionError(e);
          }
        }
        // The batch is built even when no element was read; unknown fields are packed from the
        // buffer only if an unrecognised tag appeared.
        return new ReceivedBatch(items, unknownFields);
      }
      // StringList: every tag-1 string is appended in stream order; any other tag becomes an
      // unknown field.
      case 7: {
        CopyOnWriteList elements = SdkUtils.emptyImmutableList();
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          } else if (tag != 1) {
            int fieldEncoding = reader.lastTag;
            Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
            if (errorSink == null) {
              fieldBuffer = new FieldBuffer();
              errorSink = new ErrorSink(fieldBuffer, 5);
            }
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (IOException) null;
              }
              WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
            } catch (IOException ignored) {
              throw new AssertionError();
            }
          } else {
            elements.add(ProtoAdapter.STRING.read(reader));
          }
        }
        reader.endMessage(beginMessage);
        Object messageAdapter = StringList.ADAPTER;
        UnknownFields unknownFields = UnknownFields.EMPTY;
        if (fieldBuffer != null) {
          FieldBuffer copy = fieldBuffer.clone();
          Object unknownFieldsAdapter = UnknownFields.ADAPTER;
          try {
            // keeps the checked catch below legal
            if (false) {
              throw (EOFException) null;
            }
            unknownFields = new UnknownFields(copy.readByteArray(copy.size));
          } catch (EOFException e) {
            throw new AssertionError(e);
          }
        }
        // Both the element list and the unknown fields reach the constructor whether or not they
        // are empty.
        return new StringList(elements, unknownFields);
      }
      // AdMetrics is built through AdMetricsBuilder. Scalar tags overwrite builder fields, while
      // tag 15 appends ReceivedEvent entries and tag 26 appends strings, so those two fields can
      // grow over many occurrences.
      case 8: {
        AdMetricsBuilder builder = new AdMetricsBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            reader.endMessage(beginMessage);
            return builder.build();
          }
          switch (tag) {
            case 1:
              builder.startTime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 2:
              builder.adUnitId = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 3:
              // Impressions on tag 3 is an int32. In writeValue it comes after tags 13 to 20, but
              // read dispatches by tag number, so the position of a field in the stream does not
              // matter here.
              builder.impressions = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 4:
              builder.latency = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 5:
              builder.currency = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 6:
              builder.fillCount = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 7:
              builder.errorCount = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 8:
              builder.errorCode = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 9:
              builder.errorMessage = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 10:
              builder.errorDomain = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 11:
              builder.adType = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 12:
              builder.country = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 13:
              builder.width = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 14:
              builder.height = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 15:
              // events grows by one entry per tag-15 field instead of being replaced, so three
              // such fields yield three entries, in order.
              builder.events.add(ReceivedEvent.ADAPTER.read(reader));
              break;
            case 16:
              builder.retryCount = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 17:
              builder.loadTime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 18:
              builder.showTime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 19:
              builder.closeTime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 20:
              builder.placement = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 21:
              // revenue and cpm, on tags 21 and 22, are the only doubles in this message; rewarded
              // and skipped, on tags 24 and 25, are its booleans.
              builder.revenue = (Double) ProtoAdapter.DOUBLE.read(reader);
              break;
            case 22:
              builder.cpm = (Double) ProtoAdapter.DOUBLE.read(reader);
              break;
            case 23:
              builder.network = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 24:
              builder.rewarded = (Boolean) ProtoAdapter.BOOL.read(reader);
              break;
            case 25:
              builder.skipped = (Boolean) ProtoAdapter.BOOL.read(reader);
              break;
            case 26:
              builder.tags.add(ProtoAdapter.STRING.read(reader));
              break;
            default:
              int fieldEncoding = reader.lastTag;
              builder.addUnknownField(tag, fieldEncoding, WireEncoders.adapterFor(fieldEncoding).read(reader));
              break;
          }
        }
      }
      // SessionInfo: tags 1, 2, 4 and 5 are kept. Tag 3 is read and dropped, and unlike other
      // unrecognised tags it is not saved as an unknown field, so it does not appear when the
      // message is written again.
      case 9: {
        String name = null;
        Integer count = null;
        String startTime = null;
        String endTime = null;
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          } else if (tag == 1) {
            name = (String) ProtoAdapter.STRING.read(reader);
          } else if (tag == 2) {
            count = (Integer) ProtoAdapter.INT32.read(reader);
          } else if (tag == 3) {
            // field 3 is read and discarded
            ProtoAdapter.STRING.read(reader);
          } else if (tag == 4) {
            startTime = (String) ProtoAdapter.STRING.read(reader);
          } else if (tag != 5) {
            int fieldEncoding = reader.lastTag;
            Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
            if (errorSink == null) {
              fieldBuffer = new FieldBuffer();
              errorSink = new ErrorSink(fieldBuffer, 5);
            }
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (IOException) null;
              }
              WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
            } catch (IOException ignored) {
              throw new AssertionError();
            }
          } else {
            endTime = (String) ProtoAdapter.STRING.read(reader);
          }
        }
        reader.endMessage(beginMessage);
        Object messageAdapter = SessionInfo.ADAPTER;
        UnknownFields unknownFields = UnknownFields.EMPTY;
        if (fieldBuffer != null) {
          FieldBuffer copy = fieldBuffer.clone();
          Object unknownFieldsAdapter = UnknownFields.ADAPTER;
          try {
            // keeps the checked catch below legal
            if (false) {
              throw (EOFException) null;
            }
            unknownFields = new UnknownFields(copy.readByteArray(copy.size));
          } catch (EOFException e) {
            throw new AssertionError(e);
          }
        }
        // All four fields are optional, so null is passed for any tag that never appeared.
        return new SessionInfo(name, count, startTime, endTime, unknownFields);
      }
      // Event is built through EventBuilder. Tag 1 is an enum decoded by hand; tags 5, 6, 7, 10,
      // 11 and 18 are nested messages; tag 17 appends AdShowFailure entries; the rest are strings,
      // int32 or int64 values.
      case 10: {
        EventBuilder builder = new EventBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            reader.endMessage(beginMessage);
            return builder.build();
          }
          switch (tag) {
            case 1:
              // an unknown enum value is kept as an unknown varint field
              try {
                // Reads the raw varint instead of going through an adapter, so the number can be
                // checked against the four known codes before a constant is chosen.
                int enumValue = reader.readVarint32();
                EventSource eventSource;
                if (enumValue == 0) {
                  eventSource = EventSource.APP;
                } else if (enumValue == 1) {
                  eventSource = EventSource.CAMPAIGN;
                } else if (enumValue == 2) {
                  eventSource = EventSource.CUSTOM;
                } else if (enumValue == 3) {
                  eventSource = EventSource.USAGES;
                } else {
                  eventSource = null;
                }
                if (eventSource == null) {
                  // For codes outside 0 to 3, builder.type stays untouched. For example, a raw 7
                  // goes through addUnknownField(1, 1, 7L), with the int from e.tag widened to
                  // long.
                  throw new UnknownEnumTagException(EventSource.class, enumValue);
                }
                builder.type = eventSource;
                break;
              } catch (UnknownEnumTagException e) {
                builder.addUnknownField(tag, 1, (long) e.tag);
                break;
              }
            case 2:
              builder.name = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 3:
              builder.time = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 4:
              builder.duration = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 5:
              builder.info = (ResultScreenKt) ResultScreenKt.ADAPTER.read(reader);
              break;
            case 6:
              builder.app = (SessionInfo) SessionInfo.ADAPTER.read(reader);
              break;
            case 7:
              builder.user = (AdMetrics) AdMetrics.ADAPTER.read(reader);
              break;
            case 8:
              builder.sessionSeq = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 9:
              builder.eventSeq = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 10:
              builder.eventPrev = (EventGroup) EventGroup.ADAPTER.read(reader);
              break;
            case 11:
              builder.purchase = (Purchase2) Purchase2.ADAPTER.read(reader);
              break;
            case 12:
              builder.exception = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 13:
              builder.metaBase = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 14:
              builder.category = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 15:
              builder.param1 = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 16:
              builder.param2 = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 17:
              // values grows with every tag-17 occurrence, each decoded as an AdShowFailure, so
              // the list keeps stream order.
              builder.values.add(AdShowFailure.ADAPTER.read(reader));
              break;
            case 18:
              // Meta is reached through Meta.TYPE rather than an ADAPTER field, and writeValue and
              // encodedSize use the same constant for tag 18.
              builder.meta = (Meta) Meta.TYPE.read(reader);
              break;
            case 19:
              builder.systemTime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 20:
              builder.instanceId = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 21:
              builder.elapsedRealtime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 22:
              builder.dimensions = (String) ProtoAdapter.STRING.read(reader);
              break;
            case 23:
              builder.count = (Integer) ProtoAdapter.INT32.read(reader);
              break;
            case 24:
              builder.firstTime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            case 25:
              builder.lastTime = (Long) ProtoAdapter.INT64.read(reader);
              break;
            default:
              int fieldEncoding = reader.lastTag;
              builder.addUnknownField(tag, fieldEncoding, WireEncoders.adapterFor(fieldEncoding).read(reader));
              break;
          }
        }
      }
      case 11: {
        CopyOnWriteList items = SdkUtils.emptyImmutableList();
        FieldBuffer fieldBuffer = null;
        ErrorSink errorSink = null;
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            break;
          } else if (tag != 1) {
            int fieldEncoding = reader.lastTag;
            Object unknownValue = WireEncoders.adapterFor(fieldEncoding).read(reader);
            if (errorSink == null) {
              fieldBuffer = new FieldBuffer();
              errorSink = new ErrorSink(fieldBuffer, 5);
            }
            try {
              // keeps the checked catch below legal
              if (false) {
                throw (IOException) null;
              }
              WireEncoders.adapterFor(fieldEncoding).encodeWithTag(errorSink, tag, unknownValue);
            } catch (IOException ignored) {
              throw new AssertionError();
            }
          } else {
            items.add(Event.TYPE.read(reader));
          }
        }
        reader.endMessage(beginMessage);
        Object messageAdapter = EventBatch.ADAPTER;
        UnknownFields unknownFields = UnknownFields.EMPTY;
        if (fieldBuffer != null) {
          FieldBuffer copy = fieldBuffer.clone();
          Object unknownFieldsAdapter = UnknownFields.ADAPTER;
          try {
            // keeps the checked catch below legal
            if (false) {
              throw (EOFException) null;
            }
            unknownFields = new UnknownFields(copy.readByteArray(copy.size));
          } catch (EOFException e) {
            throw new AssertionError(e);
          }
        }
        return new EventBatch(items, unknownFields);
      }
      // Every type not listed above, which messageClass maps to EventGroup for code 12, decodes an
      // EventGroup: tag 1 is the enum, tag 2 is name and tag 3 is category. No required-field
      // check is made while reading.
      default: {
        EventGroupBuilder builder = new EventGroupBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
          int tag = reader.nextTag();
          if (tag == -1) {
            reader.endMessage(beginMessage);
            return builder.build();
          } else if (tag == 1) {
            // an unknown enum value is kept as an unknown varint field
            try {
              // The enum is decoded the same way as in the Event case: codes 0 to 3 become APP,
              // CAMPAIGN, CUSTOM and USAGES, and any other number leaves type unset and is stored
              // with its raw value.
              int enumValue = reader.readVarint32();
              EventSource eventSource;
              if (enumValue == 0) {
                eventSource = EventSource.APP;
              } else if (enumValue == 1) {
                eventSource = EventSource.CAMPAIGN;
              } else if (enumValue == 2) {
                eventSource = EventSource.CUSTOM;
              } else if (enumValue == 3) {
                eventSource = EventSource.USAGES;
              } else {
                eventSource = null;
              }
              if (eventSource == null) {
                throw new UnknownEnumTagException(EventSource.class, enumValue);
              }
              builder.type = eventSource;
            } catch (UnknownEnumTagException e) {
              builder.addUnknownField(tag, 1, (long) e.tag);
            }
          } else if (tag == 2) {
            builder.name = (String) ProtoAdapter.STRING.read(reader);
          } else if (tag != 3) {
            int fieldEncoding = reader.lastTag;
            builder.addUnknownField(tag, fieldEncoding, WireEncoders.adapterFor(fieldEncoding).read(reader));
          } else {
            builder.category = (String) ProtoAdapter.STRING.read(reader);
          }
        }
      }
    }
  }

  /**
   * Writes the fields of obj to the sink for the selected kind. obj must be of the class that
   * matches type, since each case casts it without checking. Each case writes the stored unknown
   * fields last, after all known fields.
   */
  @Override
  public final void writeValue(ErrorSink errorSink, Object obj) {
    switch (this.type) {
      // name and value are written without null checks; read never builds an AdShowFailure without
      // both.
      case 0: {
        AdShowFailure adShowFailure = (AdShowFailure) obj;
        ProtoAdapter.STRING.encodeWithTag(errorSink, 1, adShowFailure.name);
        ProtoAdapter.INT64.encodeWithTag(errorSink, 2, adShowFailure.value);
        // The stored unknown fields go after the known ones, so a decoded message that carried
        // extra tags writes them back out.
        errorSink.writeUnknownFields(adShowFailure.unknownFields());
        return;
      }
      // Every ResultScreen field is optional: each is written only when non-null, under the same
      // tag read uses for it, in ascending tag order.
      case 1: {
        ResultScreenKt resultScreen = (ResultScreenKt) obj;
        String id = resultScreen.id;
        if (id != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 1, id);
        }
        String title = resultScreen.title;
        if (title != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 2, title);
        }
        String subtitle = resultScreen.subtitle;
        if (subtitle != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 3, subtitle);
        }
        String body = resultScreen.body;
        if (body != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 4, body);
        }
        String imageUrl = resultScreen.imageUrl;
        if (imageUrl != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 5, imageUrl);
        }
        String linkUrl = resultScreen.linkUrl;
        if (linkUrl != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 6, linkUrl);
        }
        Integer width = resultScreen.width;
        if (width != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 7, width);
        }
        Integer height = resultScreen.height;
        if (height != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 8, height);
        }
        Integer durationMs = resultScreen.durationMs;
        if (durationMs != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 9, durationMs);
        }
        String campaign = resultScreen.campaign;
        if (campaign != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 10, campaign);
        }
        String source = resultScreen.source;
        if (source != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 11, source);
        }
        String medium = resultScreen.medium;
        if (medium != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 12, medium);
        }
        String content = resultScreen.content;
        if (content != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 13, content);
        }
        String term = resultScreen.term;
        if (term != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 14, term);
        }
        String label = resultScreen.label;
        if (label != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 15, label);
        }
        String category = resultScreen.category;
        if (category != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 16, category);
        }
        String action = resultScreen.action;
        if (action != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 17, action);
        }
        String extraValue = resultScreen.extraValue;
        if (extraValue != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 18, extraValue);
        }
        // Unknown fields collected while reading go out last, after tag 18.
        errorSink.writeUnknownFields(resultScreen.unknownFields());
        return;
      }
      // The three nested messages are each written under their tag through that message's own
      // adapter; an absent one writes no bytes at all.
      case 2: {
        ResultCallback2 resultCallback = (ResultCallback2) obj;
        ResultScreenKt result = resultCallback.result;
        if (result != null) {
          ResultScreenKt.ADAPTER.encodeWithTag(errorSink, 1, result);
        }
        SessionInfo session = resultCallback.session;
        if (session != null) {
          SessionInfo.ADAPTER.encodeWithTag(errorSink, 2, session);
        }
        AdMetrics metrics = resultCallback.metrics;
        if (metrics != null) {
          AdMetrics.ADAPTER.encodeWithTag(errorSink, 3, metrics);
        }
        errorSink.writeUnknownFields(resultCallback.unknownFields());
        return;
      }
      case 3: {
        Meta meta = (Meta) obj;
        String fq7Change = meta.fq7Change;
        if (fq7Change != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 1, fq7Change);
        }
        String fq30Change = meta.fq30Change;
        if (fq30Change != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 2, fq30Change);
        }
        String pushId = meta.pushId;
        if (pushId != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 3, pushId);
        }
        errorSink.writeUnknownFields(meta.unknownFields());
        return;
      }
      case 4: {
        Purchase2 purchase = (Purchase2) obj;
        // productId is the only field here written without a null check; it is also the only field
        // read requires.
        ProtoAdapter.STRING.encodeWithTag(errorSink, 1, purchase.productId);
        Integer productQuantity = purchase.productQuantity;
        if (productQuantity != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 2, productQuantity);
        }
        Double productPrice = purchase.productPrice;
        if (productPrice != null) {
          ProtoAdapter.DOUBLE.encodeWithTag(errorSink, 3, productPrice);
        }
        String productPriceCurrency = purchase.productPriceCurrency;
        if (productPriceCurrency != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 4, productPriceCurrency);
        }
        String productType = purchase.productType;
        if (productType != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 5, productType);
        }
        String productTitle = purchase.productTitle;
        if (productTitle != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 6, productTitle);
        }
        String productDescription = purchase.productDescription;
        if (productDescription != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 7, productDescription);
        }
        String transactionId = purchase.transactionId;
        if (transactionId != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 8, transactionId);
        }
        Integer transactionState = purchase.transactionState;
        if (transactionState != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 9, transactionState);
        }
        Long transactionDate = purchase.transactionDate;
        if (transactionDate != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 10, transactionDate);
        }
        String campaignId = purchase.campaignId;
        if (campaignId != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 11, campaignId);
        }
        String currencyPrice = purchase.currencyPrice;
        if (currencyPrice != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 12, currencyPrice);
        }
        String receipt = purchase.receipt;
        if (receipt != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 13, receipt);
        }
        String signature = purchase.signature;
        if (signature != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 14, signature);
        }
        errorSink.writeUnknownFields(purchase.unknownFields());
        return;
      }
      case 5: {
        ReceivedEvent receivedEvent = (ReceivedEvent) obj;
        // id and received are written without checks, matching the two fields read requires;
        // dismissed is written only when present.
        ProtoAdapter.STRING.encodeWithTag(errorSink, 1, receivedEvent.id);
        ProtoAdapter.INT64.encodeWithTag(errorSink, 2, receivedEvent.received);
        Long dismissed = receivedEvent.dismissed;
        if (dismissed != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 3, dismissed);
        }
        errorSink.writeUnknownFields(receivedEvent.unknownFields());
        return;
      }
      case 6: {
        ReceivedBatch receivedBatch = (ReceivedBatch) obj;
        // asRepeated writes one tag-1 field per list element, so an empty list adds nothing and
        // only the unknown fields are written.
        ReceivedEvent.ADAPTER.asRepeated().encodeWithTag(errorSink, 1, receivedBatch.items);
        errorSink.writeUnknownFields(receivedBatch.unknownFields());
        return;
      }
      case 7: {
        StringList stringList = (StringList) obj;
        // Each string in elements becomes its own tag-1 field, which is how read rebuilds the list
        // one occurrence at a time.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(errorSink, 1, stringList.elements);
        errorSink.writeUnknownFields(stringList.unknownFields());
        return;
      }
      // Fields are not written in tag order: 13 to 20 come before 3, and 21 to 24 are interleaved
      // with 4 and 5. read accepts any order, but the order of these calls decides the byte
      // layout, so reordering them changes the output bytes without changing the size.
      case 8: {
        AdMetrics adMetrics = (AdMetrics) obj;
        Long startTime = adMetrics.startTime;
        if (startTime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 1, startTime);
        }
        String adUnitId = adMetrics.adUnitId;
        if (adUnitId != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 2, adUnitId);
        }
        Integer width = adMetrics.width;
        if (width != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 13, width);
        }
        Integer height = adMetrics.height;
        if (height != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 14, height);
        }
        // events is written without a null check, so the list must be non-null even when empty.
        ReceivedEvent.ADAPTER.asRepeated().encodeWithTag(errorSink, 15, adMetrics.events);
        Integer retryCount = adMetrics.retryCount;
        if (retryCount != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 16, retryCount);
        }
        Long loadTime = adMetrics.loadTime;
        if (loadTime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 17, loadTime);
        }
        Long showTime = adMetrics.showTime;
        if (showTime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 18, showTime);
        }
        Long closeTime = adMetrics.closeTime;
        if (closeTime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 19, closeTime);
        }
        String placement = adMetrics.placement;
        if (placement != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 20, placement);
        }
        Integer impressions = adMetrics.impressions;
        if (impressions != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 3, impressions);
        }
        Double revenue = adMetrics.revenue;
        if (revenue != null) {
          ProtoAdapter.DOUBLE.encodeWithTag(errorSink, 21, revenue);
        }
        Long latency = adMetrics.latency;
        if (latency != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 4, latency);
        }
        Double cpm = adMetrics.cpm;
        if (cpm != null) {
          ProtoAdapter.DOUBLE.encodeWithTag(errorSink, 22, cpm);
        }
        String network = adMetrics.network;
        if (network != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 23, network);
        }
        Boolean rewarded = adMetrics.rewarded;
        if (rewarded != null) {
          ProtoAdapter.BOOL.encodeWithTag(errorSink, 24, rewarded);
        }
        String currency = adMetrics.currency;
        if (currency != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 5, currency);
        }
        Integer fillCount = adMetrics.fillCount;
        if (fillCount != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 6, fillCount);
        }
        Integer errorCount = adMetrics.errorCount;
        if (errorCount != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 7, errorCount);
        }
        String errorCode = adMetrics.errorCode;
        if (errorCode != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 8, errorCode);
        }
        String errorMessage = adMetrics.errorMessage;
        if (errorMessage != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 9, errorMessage);
        }
        String errorDomain = adMetrics.errorDomain;
        if (errorDomain != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 10, errorDomain);
        }
        String adType = adMetrics.adType;
        if (adType != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 11, adType);
        }
        String country = adMetrics.country;
        if (country != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 12, country);
        }
        // tags, on field 26, is written before skipped on 25, another place where the order
        // differs from the tag numbers.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(errorSink, 26, adMetrics.tags);
        Boolean skipped = adMetrics.skipped;
        if (skipped != null) {
          ProtoAdapter.BOOL.encodeWithTag(errorSink, 25, skipped);
        }
        errorSink.writeUnknownFields(adMetrics.unknownFields());
        return;
      }
      // SessionInfo writes tags 1, 2, 4 and 5 only; tag 3, which read discards, is never written.
      case 9: {
        SessionInfo sessionInfo = (SessionInfo) obj;
        String name = sessionInfo.name;
        if (name != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 1, name);
        }
        Integer count = sessionInfo.count;
        if (count != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 2, count);
        }
        String startTime = sessionInfo.startTime;
        if (startTime != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 4, startTime);
        }
        String endTime = sessionInfo.endTime;
        if (endTime != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 5, endTime);
        }
        errorSink.writeUnknownFields(sessionInfo.unknownFields());
        return;
      }
      // type, name and time are written without null checks, so an Event must carry all three. The
      // optional fields then follow in the order 19, 20, 21, 4 to 13, 18, 14 to 17 and 22 to 25.
      case 10: {
        Event event = (Event) obj;
        // The enum goes through EventSource.ADAPTER here, but encodedSize sizes it by hand from
        // type.value plus the tag byte, so the two must stay consistent.
        EventSource.ADAPTER.encodeWithTag(errorSink, 1, event.type);
        ProtoAdapter.STRING.encodeWithTag(errorSink, 2, event.name);
        ProtoAdapter.INT64.encodeWithTag(errorSink, 3, event.time);
        Long systemTime = event.systemTime;
        if (systemTime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 19, systemTime);
        }
        String instanceId = event.instanceId;
        if (instanceId != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 20, instanceId);
        }
        Long elapsedRealtime = event.elapsedRealtime;
        if (elapsedRealtime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 21, elapsedRealtime);
        }
        Long duration = event.duration;
        if (duration != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 4, duration);
        }
        ResultScreenKt info = event.info;
        if (info != null) {
          ResultScreenKt.ADAPTER.encodeWithTag(errorSink, 5, info);
        }
        SessionInfo app = event.app;
        if (app != null) {
          SessionInfo.ADAPTER.encodeWithTag(errorSink, 6, app);
        }
        AdMetrics user = event.user;
        if (user != null) {
          AdMetrics.ADAPTER.encodeWithTag(errorSink, 7, user);
        }
        Integer sessionSeq = event.sessionSeq;
        if (sessionSeq != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 8, sessionSeq);
        }
        Integer eventSeq = event.eventSeq;
        if (eventSeq != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 9, eventSeq);
        }
        EventGroup eventPrev = event.eventPrev;
        if (eventPrev != null) {
          EventGroup.ADAPTER.encodeWithTag(errorSink, 10, eventPrev);
        }
        Purchase2 purchase = event.purchase;
        if (purchase != null) {
          Purchase2.ADAPTER.encodeWithTag(errorSink, 11, purchase);
        }
        String exception = event.exception;
        if (exception != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 12, exception);
        }
        String metaBase = event.metaBase;
        if (metaBase != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 13, metaBase);
        }
        // meta on tag 18 is written between metaBase on 13 and category on 14; encodedSize keeps
        // the same grouping, which affects only the byte layout, not the total.
        Meta meta = event.meta;
        if (meta != null) {
          Meta.TYPE.encodeWithTag(errorSink, 18, meta);
        }
        String category = event.category;
        if (category != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 14, category);
        }
        String param1 = event.param1;
        if (param1 != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 15, param1);
        }
        String param2 = event.param2;
        if (param2 != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 16, param2);
        }
        // values is written as repeated AdShowFailure messages, one tag-17 entry per element; an
        // empty list adds no bytes.
        AdShowFailure.ADAPTER.asRepeated().encodeWithTag(errorSink, 17, event.values);
        String dimensions = event.dimensions;
        if (dimensions != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 22, dimensions);
        }
        Integer count = event.count;
        if (count != null) {
          ProtoAdapter.INT32.encodeWithTag(errorSink, 23, count);
        }
        Long firstTime = event.firstTime;
        if (firstTime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 24, firstTime);
        }
        Long lastTime = event.lastTime;
        if (lastTime != null) {
          ProtoAdapter.INT64.encodeWithTag(errorSink, 25, lastTime);
        }
        errorSink.writeUnknownFields(event.unknownFields());
        return;
      }
      case 11: {
        EventBatch eventBatch = (EventBatch) obj;
        // Each Event in items is written as its own tag-1 entry by Event.TYPE, so an empty batch
        // writes only its unknown fields.
        Event.TYPE.asRepeated().encodeWithTag(errorSink, 1, eventBatch.items);
        errorSink.writeUnknownFields(eventBatch.unknownFields());
        return;
      }
      // EventGroup writes type and name without checks and category only when non-null.
      default: {
        EventGroup eventGroup = (EventGroup) obj;
        EventSource.ADAPTER.encodeWithTag(errorSink, 1, eventGroup.type);
        ProtoAdapter.STRING.encodeWithTag(errorSink, 2, eventGroup.name);
        String category = eventGroup.category;
        if (category != null) {
          ProtoAdapter.STRING.encodeWithTag(errorSink, 3, category);
        }
        errorSink.writeUnknownFields(eventGroup.unknownFields());
        return;
      }
    }
  }

  /**
   * Returns the number of bytes writeValue would produce for obj: each field's size from
   * computeSizeWithTag plus the size of the unknown fields. Each case must count exactly the
   * fields and tags its writeValue case writes, under the same null checks, or a length computed
   * here would not match the bytes written.
   */
  @Override
  public final int encodedSize(Object obj) {
    switch (this.type) {
      case 0: {
        AdShowFailure adShowFailure = (AdShowFailure) obj;
        // With the usual protobuf encoding, name "abc" on tag 1 costs 1 tag byte, 1 length byte
        // and 3 bytes, and value 300 on tag 2 costs 1 tag byte plus 2 varint bytes, for 8 bytes
        // before the unknown fields are added.
        int size = ProtoAdapter.STRING.computeSizeWithTag(1, adShowFailure.name) + ProtoAdapter.INT64.computeSizeWithTag(2, adShowFailure.value);
        return adShowFailure.unknownFields().size() + size;
      }
      case 1: {
        ResultScreenKt resultScreen = (ResultScreenKt) obj;
        String id = resultScreen.id;
        // Each absent optional field adds 0, so a ResultScreen with every field null sizes to just
        // its unknown fields.
        int size = id != null ? ProtoAdapter.STRING.computeSizeWithTag(1, id) : 0;
        String title = resultScreen.title;
        size += title != null ? ProtoAdapter.STRING.computeSizeWithTag(2, title) : 0;
        String subtitle = resultScreen.subtitle;
        size += subtitle != null ? ProtoAdapter.STRING.computeSizeWithTag(3, subtitle) : 0;
        String body = resultScreen.body;
        size += body != null ? ProtoAdapter.STRING.computeSizeWithTag(4, body) : 0;
        String imageUrl = resultScreen.imageUrl;
        size += imageUrl != null ? ProtoAdapter.STRING.computeSizeWithTag(5, imageUrl) : 0;
        String linkUrl = resultScreen.linkUrl;
        size += linkUrl != null ? ProtoAdapter.STRING.computeSizeWithTag(6, linkUrl) : 0;
        Integer width = resultScreen.width;
        size += width != null ? ProtoAdapter.INT32.computeSizeWithTag(7, width) : 0;
        Integer height = resultScreen.height;
        size += height != null ? ProtoAdapter.INT32.computeSizeWithTag(8, height) : 0;
        Integer durationMs = resultScreen.durationMs;
        size += durationMs != null ? ProtoAdapter.INT32.computeSizeWithTag(9, durationMs) : 0;
        String campaign = resultScreen.campaign;
        size += campaign != null ? ProtoAdapter.STRING.computeSizeWithTag(10, campaign) : 0;
        String source = resultScreen.source;
        size += source != null ? ProtoAdapter.STRING.computeSizeWithTag(11, source) : 0;
        String medium = resultScreen.medium;
        size += medium != null ? ProtoAdapter.STRING.computeSizeWithTag(12, medium) : 0;
        String content = resultScreen.content;
        size += content != null ? ProtoAdapter.STRING.computeSizeWithTag(13, content) : 0;
        String term = resultScreen.term;
        size += term != null ? ProtoAdapter.STRING.computeSizeWithTag(14, term) : 0;
        String label = resultScreen.label;
        size += label != null ? ProtoAdapter.STRING.computeSizeWithTag(15, label) : 0;
        String category = resultScreen.category;
        size += category != null ? ProtoAdapter.STRING.computeSizeWithTag(16, category) : 0;
        String action = resultScreen.action;
        size += action != null ? ProtoAdapter.STRING.computeSizeWithTag(17, action) : 0;
        String extraValue = resultScreen.extraValue;
        size += extraValue != null ? ProtoAdapter.STRING.computeSizeWithTag(18, extraValue) : 0;
        return resultScreen.unknownFields().size() + size;
      }
      // Each nested message is sized with computeSizeWithTag on its own adapter, the same method
      // used for scalars, so its tag is counted along with its contents.
      case 2: {
        ResultCallback2 resultCallback = (ResultCallback2) obj;
        ResultScreenKt result = resultCallback.result;
        int size = result != null ? ResultScreenKt.ADAPTER.computeSizeWithTag(1, result) : 0;
        SessionInfo session = resultCallback.session;
        size += session != null ? SessionInfo.ADAPTER.computeSizeWithTag(2, session) : 0;
        AdMetrics metrics = resultCallback.metrics;
        size += metrics != null ? AdMetrics.ADAPTER.computeSizeWithTag(3, metrics) : 0;
        return resultCallback.unknownFields().size() + size;
      }
      case 3: {
        Meta meta = (Meta) obj;
        String fq7Change = meta.fq7Change;
        int size = fq7Change != null ? ProtoAdapter.STRING.computeSizeWithTag(1, fq7Change) : 0;
        String fq30Change = meta.fq30Change;
        size += fq30Change != null ? ProtoAdapter.STRING.computeSizeWithTag(2, fq30Change) : 0;
        String pushId = meta.pushId;
        size += pushId != null ? ProtoAdapter.STRING.computeSizeWithTag(3, pushId) : 0;
        return meta.unknownFields().size() + size;
      }
      case 4: {
        Purchase2 purchase = (Purchase2) obj;
        // productId is sized without a null check, as in writeValue, where it is likewise written
        // unconditionally.
        int size = ProtoAdapter.STRING.computeSizeWithTag(1, purchase.productId);
        Integer productQuantity = purchase.productQuantity;
        size += productQuantity != null ? ProtoAdapter.INT32.computeSizeWithTag(2, productQuantity) : 0;
        Double productPrice = purchase.productPrice;
        size += productPrice != null ? ProtoAdapter.DOUBLE.computeSizeWithTag(3, productPrice) : 0;
        String productPriceCurrency = purchase.productPriceCurrency;
        size += productPriceCurrency != null ? ProtoAdapter.STRING.computeSizeWithTag(4, productPriceCurrency) : 0;
        String productType = purchase.productType;
        size += productType != null ? ProtoAdapter.STRING.computeSizeWithTag(5, productType) : 0;
        String productTitle = purchase.productTitle;
        size += productTitle != null ? ProtoAdapter.STRING.computeSizeWithTag(6, productTitle) : 0;
        String productDescription = purchase.productDescription;
        size += productDescription != null ? ProtoAdapter.STRING.computeSizeWithTag(7, productDescription) : 0;
        String transactionId = purchase.transactionId;
        size += transactionId != null ? ProtoAdapter.STRING.computeSizeWithTag(8, transactionId) : 0;
        Integer transactionState = purchase.transactionState;
        size += transactionState != null ? ProtoAdapter.INT32.computeSizeWithTag(9, transactionState) : 0;
        Long transactionDate = purchase.transactionDate;
        size += transactionDate != null ? ProtoAdapter.INT64.computeSizeWithTag(10, transactionDate) : 0;
        String campaignId = purchase.campaignId;
        size += campaignId != null ? ProtoAdapter.STRING.computeSizeWithTag(11, campaignId) : 0;
        String currencyPrice = purchase.currencyPrice;
        size += currencyPrice != null ? ProtoAdapter.STRING.computeSizeWithTag(12, currencyPrice) : 0;
        String receipt = purchase.receipt;
        size += receipt != null ? ProtoAdapter.STRING.computeSizeWithTag(13, receipt) : 0;
        String signature = purchase.signature;
        size += signature != null ? ProtoAdapter.STRING.computeSizeWithTag(14, signature) : 0;
        return purchase.unknownFields().size() + size;
      }
      case 5: {
        ReceivedEvent receivedEvent = (ReceivedEvent) obj;
        // The required id and received are sized unconditionally; dismissed adds bytes only when
        // set.
        int size = ProtoAdapter.STRING.computeSizeWithTag(1, receivedEvent.id) + ProtoAdapter.INT64.computeSizeWithTag(2, receivedEvent.received);
        Long dismissed = receivedEvent.dismissed;
        size += dismissed != null ? ProtoAdapter.INT64.computeSizeWithTag(3, dismissed) : 0;
        return receivedEvent.unknownFields().size() + size;
      }
      // The repeated adapter adds a tagged size for each ReceivedEvent, so an empty batch counts
      // only its unknown fields.
      case 6:
        return ((ReceivedBatch) obj).unknownFields().size() + ReceivedEvent.ADAPTER.asRepeated().computeSizeWithTag(1, ((ReceivedBatch) obj).items);
      // Each string element is counted as its own tag-1 field, matching the one field per element
      // that writeValue emits.
      case 7:
        return ((StringList) obj).unknownFields().size() + ProtoAdapter.STRING.asRepeated().computeSizeWithTag(1, ((StringList) obj).elements);
      // Terms are added in the order writeValue writes them. The order does not change the sum,
      // but keeping it parallel makes a field missing from one side easy to spot.
      case 8: {
        AdMetrics adMetrics = (AdMetrics) obj;
        Long startTime = adMetrics.startTime;
        int size = startTime != null ? ProtoAdapter.INT64.computeSizeWithTag(1, startTime) : 0;
        String adUnitId = adMetrics.adUnitId;
        size += adUnitId != null ? ProtoAdapter.STRING.computeSizeWithTag(2, adUnitId) : 0;
        Integer width = adMetrics.width;
        size += width != null ? ProtoAdapter.INT32.computeSizeWithTag(13, width) : 0;
        Integer height = adMetrics.height;
        size += height != null ? ProtoAdapter.INT32.computeSizeWithTag(14, height) : 0;
        // events here and tags further down are sized without null checks, just as writeValue
        // writes them, so both lists must be non-null.
        size += ReceivedEvent.ADAPTER.asRepeated().computeSizeWithTag(15, adMetrics.events);
        Integer retryCount = adMetrics.retryCount;
        size += retryCount != null ? ProtoAdapter.INT32.computeSizeWithTag(16, retryCount) : 0;
        Long loadTime = adMetrics.loadTime;
        size += loadTime != null ? ProtoAdapter.INT64.computeSizeWithTag(17, loadTime) : 0;
        Long showTime = adMetrics.showTime;
        size += showTime != null ? ProtoAdapter.INT64.computeSizeWithTag(18, showTime) : 0;
        Long closeTime = adMetrics.closeTime;
        size += closeTime != null ? ProtoAdapter.INT64.computeSizeWithTag(19, closeTime) : 0;
        String placement = adMetrics.placement;
        size += placement != null ? ProtoAdapter.STRING.computeSizeWithTag(20, placement) : 0;
        Integer impressions = adMetrics.impressions;
        size += impressions != null ? ProtoAdapter.INT32.computeSizeWithTag(3, impressions) : 0;
        Double revenue = adMetrics.revenue;
        size += revenue != null ? ProtoAdapter.DOUBLE.computeSizeWithTag(21, revenue) : 0;
        Long latency = adMetrics.latency;
        size += latency != null ? ProtoAdapter.INT64.computeSizeWithTag(4, latency) : 0;
        Double cpm = adMetrics.cpm;
        size += cpm != null ? ProtoAdapter.DOUBLE.computeSizeWithTag(22, cpm) : 0;
        String network = adMetrics.network;
        size += network != null ? ProtoAdapter.STRING.computeSizeWithTag(23, network) : 0;
        Boolean rewarded = adMetrics.rewarded;
        size += rewarded != null ? ProtoAdapter.BOOL.computeSizeWithTag(24, rewarded) : 0;
        String currency = adMetrics.currency;
        size += currency != null ? ProtoAdapter.STRING.computeSizeWithTag(5, currency) : 0;
        Integer fillCount = adMetrics.fillCount;
        size += fillCount != null ? ProtoAdapter.INT32.computeSizeWithTag(6, fillCount) : 0;
        Integer errorCount = adMetrics.errorCount;
        size += errorCount != null ? ProtoAdapter.INT32.computeSizeWithTag(7, errorCount) : 0;
        String errorCode = adMetrics.errorCode;
        size += errorCode != null ? ProtoAdapter.STRING.computeSizeWithTag(8, errorCode) : 0;
        String errorMessage = adMetrics.errorMessage;
        size += errorMessage != null ? ProtoAdapter.STRING.computeSizeWithTag(9, errorMessage) : 0;
        String errorDomain = adMetrics.errorDomain;
        size += errorDomain != null ? ProtoAdapter.STRING.computeSizeWithTag(10, errorDomain) : 0;
        String adType = adMetrics.adType;
        size += adType != null ? ProtoAdapter.STRING.computeSizeWithTag(11, adType) : 0;
        String country = adMetrics.country;
        size += country != null ? ProtoAdapter.STRING.computeSizeWithTag(12, country) : 0;
        size += ProtoAdapter.STRING.asRepeated().computeSizeWithTag(26, adMetrics.tags);
        Boolean skipped = adMetrics.skipped;
        size += skipped != null ? ProtoAdapter.BOOL.computeSizeWithTag(25, skipped) : 0;
        return adMetrics.unknownFields().size() + size;
      }
      // Tag 3 is absent here as in writeValue, so the size covers only the bytes actually written.
      case 9: {
        SessionInfo sessionInfo = (SessionInfo) obj;
        String name = sessionInfo.name;
        int size = name != null ? ProtoAdapter.STRING.computeSizeWithTag(1, name) : 0;
        Integer count = sessionInfo.count;
        size += count != null ? ProtoAdapter.INT32.computeSizeWithTag(2, count) : 0;
        String startTime = sessionInfo.startTime;
        size += startTime != null ? ProtoAdapter.STRING.computeSizeWithTag(4, startTime) : 0;
        String endTime = sessionInfo.endTime;
        size += endTime != null ? ProtoAdapter.STRING.computeSizeWithTag(5, endTime) : 0;
        return sessionInfo.unknownFields().size() + size;
      }
      // type, name and time are sized unconditionally. type.value is read directly, so an Event
      // whose type is null fails here.
      case 10: {
        Event event = (Event) obj;
        // the enum is sized as its varint value plus the tag of field 1
        int size = ProtoAdapter.STRING.computeSizeWithTag(2, event.name) + ErrorSink.varint32Size(event.type.value) + ErrorSink.varint32Size((1 << 3) | 0) + ProtoAdapter.INT64.computeSizeWithTag(3, event.time);
        Long systemTime = event.systemTime;
        size += systemTime != null ? ProtoAdapter.INT64.computeSizeWithTag(19, systemTime) : 0;
        String instanceId = event.instanceId;
        size += instanceId != null ? ProtoAdapter.STRING.computeSizeWithTag(20, instanceId) : 0;
        Long elapsedRealtime = event.elapsedRealtime;
        size += elapsedRealtime != null ? ProtoAdapter.INT64.computeSizeWithTag(21, elapsedRealtime) : 0;
        Long duration = event.duration;
        size += duration != null ? ProtoAdapter.INT64.computeSizeWithTag(4, duration) : 0;
        ResultScreenKt info = event.info;
        size += info != null ? ResultScreenKt.ADAPTER.computeSizeWithTag(5, info) : 0;
        SessionInfo app = event.app;
        size += app != null ? SessionInfo.ADAPTER.computeSizeWithTag(6, app) : 0;
        AdMetrics user = event.user;
        size += user != null ? AdMetrics.ADAPTER.computeSizeWithTag(7, user) : 0;
        Integer sessionSeq = event.sessionSeq;
        size += sessionSeq != null ? ProtoAdapter.INT32.computeSizeWithTag(8, sessionSeq) : 0;
        Integer eventSeq = event.eventSeq;
        size += eventSeq != null ? ProtoAdapter.INT32.computeSizeWithTag(9, eventSeq) : 0;
        EventGroup eventPrev = event.eventPrev;
        size += eventPrev != null ? EventGroup.ADAPTER.computeSizeWithTag(10, eventPrev) : 0;
        Purchase2 purchase = event.purchase;
        size += purchase != null ? Purchase2.ADAPTER.computeSizeWithTag(11, purchase) : 0;
        String exception = event.exception;
        size += exception != null ? ProtoAdapter.STRING.computeSizeWithTag(12, exception) : 0;
        String metaBase = event.metaBase;
        size += metaBase != null ? ProtoAdapter.STRING.computeSizeWithTag(13, metaBase) : 0;
        Meta meta = event.meta;
        size += meta != null ? Meta.TYPE.computeSizeWithTag(18, meta) : 0;
        String category = event.category;
        size += category != null ? ProtoAdapter.STRING.computeSizeWithTag(14, category) : 0;
        String param1 = event.param1;
        size += param1 != null ? ProtoAdapter.STRING.computeSizeWithTag(15, param1) : 0;
        String param2 = event.param2;
        size += param2 != null ? ProtoAdapter.STRING.computeSizeWithTag(16, param2) : 0;
        size += AdShowFailure.ADAPTER.asRepeated().computeSizeWithTag(17, event.values);
        String dimensions = event.dimensions;
        size += dimensions != null ? ProtoAdapter.STRING.computeSizeWithTag(22, dimensions) : 0;
        Integer count = event.count;
        size += count != null ? ProtoAdapter.INT32.computeSizeWithTag(23, count) : 0;
        Long firstTime = event.firstTime;
        size += firstTime != null ? ProtoAdapter.INT64.computeSizeWithTag(24, firstTime) : 0;
        Long lastTime = event.lastTime;
        size += lastTime != null ? ProtoAdapter.INT64.computeSizeWithTag(25, lastTime) : 0;
        // Unknown fields are added last, as in writeValue, so a decoded Event with extra tags
        // sizes to the same bytes it writes back.
        return event.unknownFields().size() + size;
      }
      // An EventBatch sizes as its unknown fields plus one tagged entry per Event, each measured
      // by Event.TYPE.
      case 11:
        return ((EventBatch) obj).unknownFields().size() + Event.TYPE.asRepeated().computeSizeWithTag(1, ((EventBatch) obj).items);
      default: {
        EventGroup eventGroup = (EventGroup) obj;
        // the enum is sized as its varint value plus the tag of field 1
        int size = ProtoAdapter.STRING.computeSizeWithTag(2, eventGroup.name) + ErrorSink.varint32Size(eventGroup.type.value) + ErrorSink.varint32Size((1 << 3) | 0);
        String category = eventGroup.category;
        size += category != null ? ProtoAdapter.STRING.computeSizeWithTag(3, category) : 0;
        // category adds bytes only when non-null; unknown fields are added last, matching the
        // order writeValue uses.
        return eventGroup.unknownFields().size() + size;
      }
    }
  }
}
