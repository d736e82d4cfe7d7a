package com.quabedor.android.explorimmo.legacy.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class ProtobufAnnounceSearch {
   private static Descriptors.FileDescriptor descriptor;
   private static Descriptors.Descriptor internal_static_com_quabedor_android_explorimmo_business_protobuf_AnnounceSearch_descriptor;
   private static GeneratedMessage.FieldAccessorTable internal_static_com_quabedor_android_explorimmo_business_protobuf_AnnounceSearch_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\u001dprotobuf/announcesearch.proto\u00128com.adenclassifieds.android.explorimmo.business.protobuf\"\u00b9\u0002\n\u000eAnnounceSearch\u0012\u0017\n\u000ftransactionType\u0018\u0001 \u0001(\t\u0012\u0015\n\rlocalisations\u0018\u0002 \u0003(\t\u0012\u0011\n\tlongitude\u0018\u0003 \u0001(\t\u0012\u0010\n\blatitude\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006radius\u0018\u0005 \u0001(\t\u0012\u0011\n\tbienTypes\u0018\u0006 \u0003(\t\u0012\u0013\n\u000bminNbPieces\u0018\u0007 \u0001(\t\u0012\u0013\n\u000bmaxNbPieces\u0018\b \u0001(\t\u0012\u0011\n\tminBudget\u0018\t \u0001(\t\u0012\u0011\n\tmaxBudget\u0018\n \u0001(\t\u0012\u0012\n\nminSurface\u0018\u000b \u0001(\t\u0012\u0012\n\nmaxSurface\u0018\f \u0001(\t\u0012\u0010\n\bkeywords\u0018\r \u0001(\t\u0012\u0014\n\fwithPictures\u0018\u000e \u0001(\b\u0012\u000f\n\u0007options\u0018\u000f \u0003(\tB\u0018B\u0016ProtobufAnnounceSearch"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            ProtobufAnnounceSearch.setDescriptor(root);
            ProtobufAnnounceSearch.setAnnounceSearchDescriptor(ProtobufAnnounceSearch.getDescriptor().getMessageTypes().get(0));
            ProtobufAnnounceSearch.setAnnounceSearchFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(ProtobufAnnounceSearch.getAnnounceSearchDescriptor(), new String[]{"TransactionType", "Localisations", "Longitude", "Latitude", "Radius", "BienTypes", "MinNbPieces", "MaxNbPieces", "MinBudget", "MaxBudget", "MinSurface", "MaxSurface", "Keywords", "WithPictures", "Options"}));
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
   }

   private ProtobufAnnounceSearch() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public static Descriptors.FileDescriptor setDescriptor(Descriptors.FileDescriptor fileDescriptor) {
      descriptor = fileDescriptor;
      return fileDescriptor;
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static Descriptors.Descriptor getAnnounceSearchDescriptor() {
      return internal_static_com_quabedor_android_explorimmo_business_protobuf_AnnounceSearch_descriptor;
   }

   public static Descriptors.Descriptor setAnnounceSearchDescriptor(Descriptors.Descriptor messageDescriptor) {
      internal_static_com_quabedor_android_explorimmo_business_protobuf_AnnounceSearch_descriptor = messageDescriptor;
      return messageDescriptor;
   }

   public static GeneratedMessage.FieldAccessorTable getAnnounceSearchFieldAccessorTable() {
      return internal_static_com_quabedor_android_explorimmo_business_protobuf_AnnounceSearch_fieldAccessorTable;
   }

   public static GeneratedMessage.FieldAccessorTable setAnnounceSearchFieldAccessorTable(GeneratedMessage.FieldAccessorTable fieldAccessorTable) {
      internal_static_com_quabedor_android_explorimmo_business_protobuf_AnnounceSearch_fieldAccessorTable = fieldAccessorTable;
      return fieldAccessorTable;
   }

   public static interface AnnounceSearchOrBuilder extends MessageOrBuilder {
      boolean hasTransactionType();

      String getTransactionType();

      ByteString getTransactionTypeBytes();

      List<String> getLocalisationsList();

      int getLocalisationsCount();

      String getLocalisations(int index);

      ByteString getLocalisationsBytes(int index);

      boolean hasLongitude();

      String getLongitude();

      ByteString getLongitudeBytes();

      boolean hasLatitude();

      String getLatitude();

      ByteString getLatitudeBytes();

      boolean hasRadius();

      String getRadius();

      ByteString getRadiusBytes();

      List<String> getBienTypesList();

      int getBienTypesCount();

      String getBienTypes(int index);

      ByteString getBienTypesBytes(int index);

      boolean hasMinNbPieces();

      String getMinNbPieces();

      ByteString getMinNbPiecesBytes();

      boolean hasMaxNbPieces();

      String getMaxNbPieces();

      ByteString getMaxNbPiecesBytes();

      boolean hasMinBudget();

      String getMinBudget();

      ByteString getMinBudgetBytes();

      boolean hasMaxBudget();

      String getMaxBudget();

      ByteString getMaxBudgetBytes();

      boolean hasMinSurface();

      String getMinSurface();

      ByteString getMinSurfaceBytes();

      boolean hasMaxSurface();

      String getMaxSurface();

      ByteString getMaxSurfaceBytes();

      boolean hasKeywords();

      String getKeywords();

      ByteString getKeywordsBytes();

      boolean hasWithPictures();

      boolean getWithPictures();

      List<String> getOptionsList();

      int getOptionsCount();

      String getOptions(int index);

      ByteString getOptionsBytes(int index);
   }

   public static final class AnnounceSearch extends GeneratedMessage implements AnnounceSearchOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int TRANSACTIONTYPE_FIELD_NUMBER = 1;
      private Object transactionType_;
      public static final int LOCALISATIONS_FIELD_NUMBER = 2;
      private LazyStringList localisations_;
      public static final int LONGITUDE_FIELD_NUMBER = 3;
      private Object longitude_;
      public static final int LATITUDE_FIELD_NUMBER = 4;
      private Object latitude_;
      public static final int RADIUS_FIELD_NUMBER = 5;
      private Object radius_;
      public static final int BIENTYPES_FIELD_NUMBER = 6;
      private LazyStringList bienTypes_;
      public static final int MINNBPIECES_FIELD_NUMBER = 7;
      private Object minNbPieces_;
      public static final int MAXNBPIECES_FIELD_NUMBER = 8;
      private Object maxNbPieces_;
      public static final int MINBUDGET_FIELD_NUMBER = 9;
      private Object minBudget_;
      public static final int MAXBUDGET_FIELD_NUMBER = 10;
      private Object maxBudget_;
      public static final int MINSURFACE_FIELD_NUMBER = 11;
      private Object minSurface_;
      public static final int MAXSURFACE_FIELD_NUMBER = 12;
      private Object maxSurface_;
      public static final int KEYWORDS_FIELD_NUMBER = 13;
      private Object keywords_;
      public static final int WITHPICTURES_FIELD_NUMBER = 14;
      private boolean withPictures_;
      public static final int OPTIONS_FIELD_NUMBER = 15;
      private LazyStringList options_;
      private final UnknownFieldSet unknownFields;
      public static Parser<AnnounceSearch> PARSER = new AbstractParser<AnnounceSearch>() {
         public AnnounceSearch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnnounceSearch(input, extensionRegistry);
         }
      };
      private static final AnnounceSearch defaultInstance = new AnnounceSearch(true);
      private byte memoizedIsInitialized = -1;
      private int memoizedSerializedSize = -1;

      public static boolean alwaysUseFieldBuilders() {
         return GeneratedMessage.alwaysUseFieldBuilders;
      }

      // Field accessors used by the Builder to read and fill a message.
      public static Object getTransactionType2(AnnounceSearch search) {
         return search.transactionType_;
      }

      public static Object setTransactionType2(AnnounceSearch search, Object value) {
         return search.transactionType_ = value;
      }

      public static LazyStringList getLocalisations2(AnnounceSearch search) {
         return search.localisations_;
      }

      public static LazyStringList setLocalisations2(AnnounceSearch search, LazyStringList value) {
         return search.localisations_ = value;
      }

      public static Object getLongitude2(AnnounceSearch search) {
         return search.longitude_;
      }

      public static Object setLongitude2(AnnounceSearch search, Object value) {
         return search.longitude_ = value;
      }

      public static Object getLatitude2(AnnounceSearch search) {
         return search.latitude_;
      }

      public static Object setLatitude2(AnnounceSearch search, Object value) {
         return search.latitude_ = value;
      }

      public static Object getRadius2(AnnounceSearch search) {
         return search.radius_;
      }

      public static Object setRadius2(AnnounceSearch search, Object value) {
         return search.radius_ = value;
      }

      public static LazyStringList getBienTypes2(AnnounceSearch search) {
         return search.bienTypes_;
      }

      public static LazyStringList setBienTypes2(AnnounceSearch search, LazyStringList value) {
         return search.bienTypes_ = value;
      }

      public static Object getMinNbPieces2(AnnounceSearch search) {
         return search.minNbPieces_;
      }

      public static Object setMinNbPieces2(AnnounceSearch search, Object value) {
         return search.minNbPieces_ = value;
      }

      public static Object getMaxNbPieces2(AnnounceSearch search) {
         return search.maxNbPieces_;
      }

      public static Object setMaxNbPieces2(AnnounceSearch search, Object value) {
         return search.maxNbPieces_ = value;
      }

      public static Object getMinBudget2(AnnounceSearch search) {
         return search.minBudget_;
      }

      public static Object setMinBudget2(AnnounceSearch search, Object value) {
         return search.minBudget_ = value;
      }

      public static Object getMaxBudget2(AnnounceSearch search) {
         return search.maxBudget_;
      }

      public static Object setMaxBudget2(AnnounceSearch search, Object value) {
         return search.maxBudget_ = value;
      }

      public static Object getMinSurface2(AnnounceSearch search) {
         return search.minSurface_;
      }

      public static Object setMinSurface2(AnnounceSearch search, Object value) {
         return search.minSurface_ = value;
      }

      public static Object getMaxSurface2(AnnounceSearch search) {
         return search.maxSurface_;
      }

      public static Object setMaxSurface2(AnnounceSearch search, Object value) {
         return search.maxSurface_ = value;
      }

      public static Object getKeywords2(AnnounceSearch search) {
         return search.keywords_;
      }

      public static Object setKeywords2(AnnounceSearch search, Object value) {
         return search.keywords_ = value;
      }

      public static boolean setWithPictures2(AnnounceSearch search, boolean value) {
         return search.withPictures_ = value;
      }

      public static LazyStringList getOptions2(AnnounceSearch search) {
         return search.options_;
      }

      public static LazyStringList setOptions2(AnnounceSearch search, LazyStringList value) {
         return search.options_ = value;
      }

      public static int setBitField0(AnnounceSearch search, int value) {
         return search.bitField0_ = value;
      }

      private AnnounceSearch(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.unknownFields = builder.getUnknownFields();
      }

      private AnnounceSearch(boolean noInit) {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static AnnounceSearch getDefaultInstance() {
         return defaultInstance;
      }

      public AnnounceSearch getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private AnnounceSearch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.initFields();
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.bitField0_ |= 1;
                     this.transactionType_ = input.readBytes();
                     break;
                  case 18:
                     if ((mutable_bitField0_ & 2) != 2) {
                        this.localisations_ = new LazyStringArrayList();
                        mutable_bitField0_ |= 2;
                     }

                     this.localisations_.add(input.readBytes());
                     break;
                  case 26:
                     this.bitField0_ |= 2;
                     this.longitude_ = input.readBytes();
                     break;
                  case 34:
                     this.bitField0_ |= 4;
                     this.latitude_ = input.readBytes();
                     break;
                  case 42:
                     this.bitField0_ |= 8;
                     this.radius_ = input.readBytes();
                     break;
                  case 50:
                     if ((mutable_bitField0_ & 32) != 32) {
                        this.bienTypes_ = new LazyStringArrayList();
                        mutable_bitField0_ |= 32;
                     }

                     this.bienTypes_.add(input.readBytes());
                     break;
                  case 58:
                     this.bitField0_ |= 16;
                     this.minNbPieces_ = input.readBytes();
                     break;
                  case 66:
                     this.bitField0_ |= 32;
                     this.maxNbPieces_ = input.readBytes();
                     break;
                  case 74:
                     this.bitField0_ |= 64;
                     this.minBudget_ = input.readBytes();
                     break;
                  case 82:
                     this.bitField0_ |= 128;
                     this.maxBudget_ = input.readBytes();
                     break;
                  case 90:
                     this.bitField0_ |= 256;
                     this.minSurface_ = input.readBytes();
                     break;
                  case 98:
                     this.bitField0_ |= 512;
                     this.maxSurface_ = input.readBytes();
                     break;
                  case 106:
                     this.bitField0_ |= 1024;
                     this.keywords_ = input.readBytes();
                     break;
                  case 112:
                     this.bitField0_ |= 2048;
                     this.withPictures_ = input.readBool();
                     break;
                  case 122:
                     if ((mutable_bitField0_ & 16384) != 16384) {
                        this.options_ = new LazyStringArrayList();
                        mutable_bitField0_ |= 16384;
                     }

                     this.options_.add(input.readBytes());
                     break;
                  default:
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            if ((mutable_bitField0_ & 2) == 2) {
               this.localisations_ = new UnmodifiableLazyStringList(this.localisations_);
            }

            if ((mutable_bitField0_ & 32) == 32) {
               this.bienTypes_ = new UnmodifiableLazyStringList(this.bienTypes_);
            }

            if ((mutable_bitField0_ & 16384) == 16384) {
               this.options_ = new UnmodifiableLazyStringList(this.options_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ProtobufAnnounceSearch.getAnnounceSearchDescriptor();
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtobufAnnounceSearch.getAnnounceSearchFieldAccessorTable().ensureFieldAccessorsInitialized(AnnounceSearch.class, Builder.class);
      }

      public Parser<AnnounceSearch> getParserForType() {
         return PARSER;
      }

      public boolean hasTransactionType() {
         return (this.bitField0_ & 1) == 1;
      }

      public String getTransactionType() {
         Object ref = this.transactionType_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.transactionType_ = s;
            }

            return s;
         }
      }

      public ByteString getTransactionTypeBytes() {
         Object ref = this.transactionType_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.transactionType_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public List<String> getLocalisationsList() {
         return this.localisations_;
      }

      public int getLocalisationsCount() {
         return this.localisations_.size();
      }

      public String getLocalisations(int index) {
         return this.localisations_.get(index);
      }

      public ByteString getLocalisationsBytes(int index) {
         return this.localisations_.getByteString(index);
      }

      public boolean hasLongitude() {
         return (this.bitField0_ & 2) == 2;
      }

      public String getLongitude() {
         Object ref = this.longitude_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.longitude_ = s;
            }

            return s;
         }
      }

      public ByteString getLongitudeBytes() {
         Object ref = this.longitude_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.longitude_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasLatitude() {
         return (this.bitField0_ & 4) == 4;
      }

      public String getLatitude() {
         Object ref = this.latitude_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.latitude_ = s;
            }

            return s;
         }
      }

      public ByteString getLatitudeBytes() {
         Object ref = this.latitude_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.latitude_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasRadius() {
         return (this.bitField0_ & 8) == 8;
      }

      public String getRadius() {
         Object ref = this.radius_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.radius_ = s;
            }

            return s;
         }
      }

      public ByteString getRadiusBytes() {
         Object ref = this.radius_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.radius_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public List<String> getBienTypesList() {
         return this.bienTypes_;
      }

      public int getBienTypesCount() {
         return this.bienTypes_.size();
      }

      public String getBienTypes(int index) {
         return this.bienTypes_.get(index);
      }

      public ByteString getBienTypesBytes(int index) {
         return this.bienTypes_.getByteString(index);
      }

      public boolean hasMinNbPieces() {
         return (this.bitField0_ & 16) == 16;
      }

      public String getMinNbPieces() {
         Object ref = this.minNbPieces_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.minNbPieces_ = s;
            }

            return s;
         }
      }

      public ByteString getMinNbPiecesBytes() {
         Object ref = this.minNbPieces_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.minNbPieces_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasMaxNbPieces() {
         return (this.bitField0_ & 32) == 32;
      }

      public String getMaxNbPieces() {
         Object ref = this.maxNbPieces_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.maxNbPieces_ = s;
            }

            return s;
         }
      }

      public ByteString getMaxNbPiecesBytes() {
         Object ref = this.maxNbPieces_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.maxNbPieces_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasMinBudget() {
         return (this.bitField0_ & 64) == 64;
      }

      public String getMinBudget() {
         Object ref = this.minBudget_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.minBudget_ = s;
            }

            return s;
         }
      }

      public ByteString getMinBudgetBytes() {
         Object ref = this.minBudget_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.minBudget_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasMaxBudget() {
         return (this.bitField0_ & 128) == 128;
      }

      public String getMaxBudget() {
         Object ref = this.maxBudget_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.maxBudget_ = s;
            }

            return s;
         }
      }

      public ByteString getMaxBudgetBytes() {
         Object ref = this.maxBudget_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.maxBudget_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasMinSurface() {
         return (this.bitField0_ & 256) == 256;
      }

      public String getMinSurface() {
         Object ref = this.minSurface_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.minSurface_ = s;
            }

            return s;
         }
      }

      public ByteString getMinSurfaceBytes() {
         Object ref = this.minSurface_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.minSurface_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasMaxSurface() {
         return (this.bitField0_ & 512) == 512;
      }

      public String getMaxSurface() {
         Object ref = this.maxSurface_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.maxSurface_ = s;
            }

            return s;
         }
      }

      public ByteString getMaxSurfaceBytes() {
         Object ref = this.maxSurface_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.maxSurface_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasKeywords() {
         return (this.bitField0_ & 1024) == 1024;
      }

      public String getKeywords() {
         Object ref = this.keywords_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.keywords_ = s;
            }

            return s;
         }
      }

      public ByteString getKeywordsBytes() {
         Object ref = this.keywords_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.keywords_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasWithPictures() {
         return (this.bitField0_ & 2048) == 2048;
      }

      public boolean getWithPictures() {
         return this.withPictures_;
      }

      public List<String> getOptionsList() {
         return this.options_;
      }

      public int getOptionsCount() {
         return this.options_.size();
      }

      public String getOptions(int index) {
         return this.options_.get(index);
      }

      public ByteString getOptionsBytes(int index) {
         return this.options_.getByteString(index);
      }

      private void initFields() {
         this.transactionType_ = "";
         this.localisations_ = LazyStringArrayList.EMPTY;
         this.longitude_ = "";
         this.latitude_ = "";
         this.radius_ = "";
         this.bienTypes_ = LazyStringArrayList.EMPTY;
         this.minNbPieces_ = "";
         this.maxNbPieces_ = "";
         this.minBudget_ = "";
         this.maxBudget_ = "";
         this.minSurface_ = "";
         this.maxSurface_ = "";
         this.keywords_ = "";
         this.withPictures_ = false;
         this.options_ = LazyStringArrayList.EMPTY;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         int i;
         if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.getTransactionTypeBytes());
         }

         for(i = 0; i < this.localisations_.size(); ++i) {
            output.writeBytes(2, this.localisations_.getByteString(i));
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(3, this.getLongitudeBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(4, this.getLatitudeBytes());
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(5, this.getRadiusBytes());
         }

         for(i = 0; i < this.bienTypes_.size(); ++i) {
            output.writeBytes(6, this.bienTypes_.getByteString(i));
         }

         if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(7, this.getMinNbPiecesBytes());
         }

         if ((this.bitField0_ & 32) == 32) {
            output.writeBytes(8, this.getMaxNbPiecesBytes());
         }

         if ((this.bitField0_ & 64) == 64) {
            output.writeBytes(9, this.getMinBudgetBytes());
         }

         if ((this.bitField0_ & 128) == 128) {
            output.writeBytes(10, this.getMaxBudgetBytes());
         }

         if ((this.bitField0_ & 256) == 256) {
            output.writeBytes(11, this.getMinSurfaceBytes());
         }

         if ((this.bitField0_ & 512) == 512) {
            output.writeBytes(12, this.getMaxSurfaceBytes());
         }

         if ((this.bitField0_ & 1024) == 1024) {
            output.writeBytes(13, this.getKeywordsBytes());
         }

         if ((this.bitField0_ & 2048) == 2048) {
            output.writeBool(14, this.withPictures_);
         }

         for(i = 0; i < this.options_.size(); ++i) {
            output.writeBytes(15, this.options_.getByteString(i));
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            int dataSize;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.getTransactionTypeBytes());
            }

            dataSize = 0;

            for(int i = 0; i < this.localisations_.size(); ++i) {
               dataSize += CodedOutputStream.computeBytesSizeNoTag(this.localisations_.getByteString(i));
            }

            size += dataSize;
            size += 1 * this.getLocalisationsList().size();
            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(3, this.getLongitudeBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeBytesSize(4, this.getLatitudeBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeBytesSize(5, this.getRadiusBytes());
            }

            dataSize = 0;

            int i;
            for(i = 0; i < this.bienTypes_.size(); ++i) {
               dataSize += CodedOutputStream.computeBytesSizeNoTag(this.bienTypes_.getByteString(i));
            }

            size += dataSize;
            size += 1 * this.getBienTypesList().size();
            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeBytesSize(7, this.getMinNbPiecesBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.computeBytesSize(8, this.getMaxNbPiecesBytes());
            }

            if ((this.bitField0_ & 64) == 64) {
               size += CodedOutputStream.computeBytesSize(9, this.getMinBudgetBytes());
            }

            if ((this.bitField0_ & 128) == 128) {
               size += CodedOutputStream.computeBytesSize(10, this.getMaxBudgetBytes());
            }

            if ((this.bitField0_ & 256) == 256) {
               size += CodedOutputStream.computeBytesSize(11, this.getMinSurfaceBytes());
            }

            if ((this.bitField0_ & 512) == 512) {
               size += CodedOutputStream.computeBytesSize(12, this.getMaxSurfaceBytes());
            }

            if ((this.bitField0_ & 1024) == 1024) {
               size += CodedOutputStream.computeBytesSize(13, this.getKeywordsBytes());
            }

            if ((this.bitField0_ & 2048) == 2048) {
               size += CodedOutputStream.computeBoolSize(14, this.withPictures_);
            }

            dataSize = 0;

            for(i = 0; i < this.options_.size(); ++i) {
               dataSize += CodedOutputStream.computeBytesSizeNoTag(this.options_.getByteString(i));
            }

            size += dataSize;
            size += 1 * this.getOptionsList().size();
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static AnnounceSearch parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static AnnounceSearch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static AnnounceSearch parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static AnnounceSearch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static AnnounceSearch parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(input);
      }

      public static AnnounceSearch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static AnnounceSearch parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(input);
      }

      public static AnnounceSearch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static AnnounceSearch parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(input);
      }

      public static AnnounceSearch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() {
         return Builder.newInstance();
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder(AnnounceSearch prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return newBuilder(this);
      }

      public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      static {
         defaultInstance.initFields();
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements AnnounceSearchOrBuilder {
         private int bitField0_;
         private Object transactionType_;
         private LazyStringList localisations_;
         private Object longitude_;
         private Object latitude_;
         private Object radius_;
         private LazyStringList bienTypes_;
         private Object minNbPieces_;
         private Object maxNbPieces_;
         private Object minBudget_;
         private Object maxBudget_;
         private Object minSurface_;
         private Object maxSurface_;
         private Object keywords_;
         private boolean withPictures_;
         private LazyStringList options_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ProtobufAnnounceSearch.getAnnounceSearchDescriptor();
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtobufAnnounceSearch.getAnnounceSearchFieldAccessorTable().ensureFieldAccessorsInitialized(AnnounceSearch.class, Builder.class);
         }

         private Builder() {
            this.transactionType_ = "";
            this.localisations_ = LazyStringArrayList.EMPTY;
            this.longitude_ = "";
            this.latitude_ = "";
            this.radius_ = "";
            this.bienTypes_ = LazyStringArrayList.EMPTY;
            this.minNbPieces_ = "";
            this.maxNbPieces_ = "";
            this.minBudget_ = "";
            this.maxBudget_ = "";
            this.minSurface_ = "";
            this.maxSurface_ = "";
            this.keywords_ = "";
            this.options_ = LazyStringArrayList.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            this.transactionType_ = "";
            this.localisations_ = LazyStringArrayList.EMPTY;
            this.longitude_ = "";
            this.latitude_ = "";
            this.radius_ = "";
            this.bienTypes_ = LazyStringArrayList.EMPTY;
            this.minNbPieces_ = "";
            this.maxNbPieces_ = "";
            this.minBudget_ = "";
            this.maxBudget_ = "";
            this.minSurface_ = "";
            this.maxSurface_ = "";
            this.keywords_ = "";
            this.options_ = LazyStringArrayList.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            AnnounceSearch.alwaysUseFieldBuilders();
         }

         private static Builder create() {
            return new Builder();
         }

         public static Builder newInstance() {
            return create();
         }

         public Builder clear() {
            super.clear();
            this.transactionType_ = "";
            this.bitField0_ &= -2;
            this.localisations_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -3;
            this.longitude_ = "";
            this.bitField0_ &= -5;
            this.latitude_ = "";
            this.bitField0_ &= -9;
            this.radius_ = "";
            this.bitField0_ &= -17;
            this.bienTypes_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -33;
            this.minNbPieces_ = "";
            this.bitField0_ &= -65;
            this.maxNbPieces_ = "";
            this.bitField0_ &= -129;
            this.minBudget_ = "";
            this.bitField0_ &= -257;
            this.maxBudget_ = "";
            this.bitField0_ &= -513;
            this.minSurface_ = "";
            this.bitField0_ &= -1025;
            this.maxSurface_ = "";
            this.bitField0_ &= -2049;
            this.keywords_ = "";
            this.bitField0_ &= -4097;
            this.withPictures_ = false;
            this.bitField0_ &= -8193;
            this.options_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -16385;
            return this;
         }

         public Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ProtobufAnnounceSearch.getAnnounceSearchDescriptor();
         }

         public AnnounceSearch getDefaultInstanceForType() {
            return AnnounceSearch.getDefaultInstance();
         }

         public AnnounceSearch build() {
            AnnounceSearch result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public AnnounceSearch buildPartial() {
            AnnounceSearch result = new AnnounceSearch(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            AnnounceSearch.setTransactionType2(result, this.transactionType_);
            if ((this.bitField0_ & 2) == 2) {
               this.localisations_ = new UnmodifiableLazyStringList(this.localisations_);
               this.bitField0_ &= -3;
            }

            AnnounceSearch.setLocalisations2(result, this.localisations_);
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 2;
            }

            AnnounceSearch.setLongitude2(result, this.longitude_);
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 4;
            }

            AnnounceSearch.setLatitude2(result, this.latitude_);
            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 8;
            }

            AnnounceSearch.setRadius2(result, this.radius_);
            if ((this.bitField0_ & 32) == 32) {
               this.bienTypes_ = new UnmodifiableLazyStringList(this.bienTypes_);
               this.bitField0_ &= -33;
            }

            AnnounceSearch.setBienTypes2(result, this.bienTypes_);
            if ((from_bitField0_ & 64) == 64) {
               to_bitField0_ |= 16;
            }

            AnnounceSearch.setMinNbPieces2(result, this.minNbPieces_);
            if ((from_bitField0_ & 128) == 128) {
               to_bitField0_ |= 32;
            }

            AnnounceSearch.setMaxNbPieces2(result, this.maxNbPieces_);
            if ((from_bitField0_ & 256) == 256) {
               to_bitField0_ |= 64;
            }

            AnnounceSearch.setMinBudget2(result, this.minBudget_);
            if ((from_bitField0_ & 512) == 512) {
               to_bitField0_ |= 128;
            }

            AnnounceSearch.setMaxBudget2(result, this.maxBudget_);
            if ((from_bitField0_ & 1024) == 1024) {
               to_bitField0_ |= 256;
            }

            AnnounceSearch.setMinSurface2(result, this.minSurface_);
            if ((from_bitField0_ & 2048) == 2048) {
               to_bitField0_ |= 512;
            }

            AnnounceSearch.setMaxSurface2(result, this.maxSurface_);
            if ((from_bitField0_ & 4096) == 4096) {
               to_bitField0_ |= 1024;
            }

            AnnounceSearch.setKeywords2(result, this.keywords_);
            if ((from_bitField0_ & 8192) == 8192) {
               to_bitField0_ |= 2048;
            }

            AnnounceSearch.setWithPictures2(result, this.withPictures_);
            if ((this.bitField0_ & 16384) == 16384) {
               this.options_ = new UnmodifiableLazyStringList(this.options_);
               this.bitField0_ &= -16385;
            }

            AnnounceSearch.setOptions2(result, this.options_);
            AnnounceSearch.setBitField0(result, to_bitField0_);
            this.onBuilt();
            return result;
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof AnnounceSearch) {
               return this.mergeFrom((AnnounceSearch)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(AnnounceSearch other) {
            if (other == AnnounceSearch.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasTransactionType()) {
                  this.bitField0_ |= 1;
                  this.transactionType_ = AnnounceSearch.getTransactionType2(other);
                  this.onChanged();
               }

               if (!AnnounceSearch.getLocalisations2(other).isEmpty()) {
                  if (this.localisations_.isEmpty()) {
                     this.localisations_ = AnnounceSearch.getLocalisations2(other);
                     this.bitField0_ &= -3;
                  } else {
                     this.ensureLocalisationsIsMutable();
                     this.localisations_.addAll(AnnounceSearch.getLocalisations2(other));
                  }

                  this.onChanged();
               }

               if (other.hasLongitude()) {
                  this.bitField0_ |= 4;
                  this.longitude_ = AnnounceSearch.getLongitude2(other);
                  this.onChanged();
               }

               if (other.hasLatitude()) {
                  this.bitField0_ |= 8;
                  this.latitude_ = AnnounceSearch.getLatitude2(other);
                  this.onChanged();
               }

               if (other.hasRadius()) {
                  this.bitField0_ |= 16;
                  this.radius_ = AnnounceSearch.getRadius2(other);
                  this.onChanged();
               }

               if (!AnnounceSearch.getBienTypes2(other).isEmpty()) {
                  if (this.bienTypes_.isEmpty()) {
                     this.bienTypes_ = AnnounceSearch.getBienTypes2(other);
                     this.bitField0_ &= -33;
                  } else {
                     this.ensureBienTypesIsMutable();
                     this.bienTypes_.addAll(AnnounceSearch.getBienTypes2(other));
                  }

                  this.onChanged();
               }

               if (other.hasMinNbPieces()) {
                  this.bitField0_ |= 64;
                  this.minNbPieces_ = AnnounceSearch.getMinNbPieces2(other);
                  this.onChanged();
               }

               if (other.hasMaxNbPieces()) {
                  this.bitField0_ |= 128;
                  this.maxNbPieces_ = AnnounceSearch.getMaxNbPieces2(other);
                  this.onChanged();
               }

               if (other.hasMinBudget()) {
                  this.bitField0_ |= 256;
                  this.minBudget_ = AnnounceSearch.getMinBudget2(other);
                  this.onChanged();
               }

               if (other.hasMaxBudget()) {
                  this.bitField0_ |= 512;
                  this.maxBudget_ = AnnounceSearch.getMaxBudget2(other);
                  this.onChanged();
               }

               if (other.hasMinSurface()) {
                  this.bitField0_ |= 1024;
                  this.minSurface_ = AnnounceSearch.getMinSurface2(other);
                  this.onChanged();
               }

               if (other.hasMaxSurface()) {
                  this.bitField0_ |= 2048;
                  this.maxSurface_ = AnnounceSearch.getMaxSurface2(other);
                  this.onChanged();
               }

               if (other.hasKeywords()) {
                  this.bitField0_ |= 4096;
                  this.keywords_ = AnnounceSearch.getKeywords2(other);
                  this.onChanged();
               }

               if (other.hasWithPictures()) {
                  this.setWithPictures(other.getWithPictures());
               }

               if (!AnnounceSearch.getOptions2(other).isEmpty()) {
                  if (this.options_.isEmpty()) {
                     this.options_ = AnnounceSearch.getOptions2(other);
                     this.bitField0_ &= -16385;
                  } else {
                     this.ensureOptionsIsMutable();
                     this.options_.addAll(AnnounceSearch.getOptions2(other));
                  }

                  this.onChanged();
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnnounceSearch parsedMessage = null;

            try {
               parsedMessage = AnnounceSearch.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (AnnounceSearch)e.getUnfinishedMessage();
               throw e;
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasTransactionType() {
            return (this.bitField0_ & 1) == 1;
         }

         public String getTransactionType() {
            Object ref = this.transactionType_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.transactionType_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getTransactionTypeBytes() {
            Object ref = this.transactionType_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.transactionType_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setTransactionType(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.transactionType_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearTransactionType() {
            this.bitField0_ &= -2;
            this.transactionType_ = AnnounceSearch.getDefaultInstance().getTransactionType();
            this.onChanged();
            return this;
         }

         public Builder setTransactionTypeBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.transactionType_ = value;
               this.onChanged();
               return this;
            }
         }

         private void ensureLocalisationsIsMutable() {
            if ((this.bitField0_ & 2) != 2) {
               this.localisations_ = new LazyStringArrayList(this.localisations_);
               this.bitField0_ |= 2;
            }

         }

         public List<String> getLocalisationsList() {
            return Collections.unmodifiableList(this.localisations_);
         }

         public int getLocalisationsCount() {
            return this.localisations_.size();
         }

         public String getLocalisations(int index) {
            return this.localisations_.get(index);
         }

         public ByteString getLocalisationsBytes(int index) {
            return this.localisations_.getByteString(index);
         }

         public Builder setLocalisations(int index, String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureLocalisationsIsMutable();
               this.localisations_.set(index, value);
               this.onChanged();
               return this;
            }
         }

         public Builder addLocalisations(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureLocalisationsIsMutable();
               this.localisations_.add(value);
               this.onChanged();
               return this;
            }
         }

         public Builder addAllLocalisations(Iterable<String> values) {
            this.ensureLocalisationsIsMutable();
            addAll(values, this.localisations_);
            this.onChanged();
            return this;
         }

         public Builder clearLocalisations() {
            this.localisations_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         public Builder addLocalisationsBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureLocalisationsIsMutable();
               this.localisations_.add(value);
               this.onChanged();
               return this;
            }
         }

         public boolean hasLongitude() {
            return (this.bitField0_ & 4) == 4;
         }

         public String getLongitude() {
            Object ref = this.longitude_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.longitude_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getLongitudeBytes() {
            Object ref = this.longitude_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.longitude_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setLongitude(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.longitude_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearLongitude() {
            this.bitField0_ &= -5;
            this.longitude_ = AnnounceSearch.getDefaultInstance().getLongitude();
            this.onChanged();
            return this;
         }

         public Builder setLongitudeBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.longitude_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasLatitude() {
            return (this.bitField0_ & 8) == 8;
         }

         public String getLatitude() {
            Object ref = this.latitude_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.latitude_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getLatitudeBytes() {
            Object ref = this.latitude_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.latitude_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setLatitude(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.latitude_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearLatitude() {
            this.bitField0_ &= -9;
            this.latitude_ = AnnounceSearch.getDefaultInstance().getLatitude();
            this.onChanged();
            return this;
         }

         public Builder setLatitudeBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.latitude_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasRadius() {
            return (this.bitField0_ & 16) == 16;
         }

         public String getRadius() {
            Object ref = this.radius_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.radius_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getRadiusBytes() {
            Object ref = this.radius_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.radius_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setRadius(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 16;
               this.radius_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearRadius() {
            this.bitField0_ &= -17;
            this.radius_ = AnnounceSearch.getDefaultInstance().getRadius();
            this.onChanged();
            return this;
         }

         public Builder setRadiusBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 16;
               this.radius_ = value;
               this.onChanged();
               return this;
            }
         }

         private void ensureBienTypesIsMutable() {
            if ((this.bitField0_ & 32) != 32) {
               this.bienTypes_ = new LazyStringArrayList(this.bienTypes_);
               this.bitField0_ |= 32;
            }

         }

         public List<String> getBienTypesList() {
            return Collections.unmodifiableList(this.bienTypes_);
         }

         public int getBienTypesCount() {
            return this.bienTypes_.size();
         }

         public String getBienTypes(int index) {
            return this.bienTypes_.get(index);
         }

         public ByteString getBienTypesBytes(int index) {
            return this.bienTypes_.getByteString(index);
         }

         public Builder setBienTypes(int index, String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureBienTypesIsMutable();
               this.bienTypes_.set(index, value);
               this.onChanged();
               return this;
            }
         }

         public Builder addBienTypes(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureBienTypesIsMutable();
               this.bienTypes_.add(value);
               this.onChanged();
               return this;
            }
         }

         public Builder addAllBienTypes(Iterable<String> values) {
            this.ensureBienTypesIsMutable();
            addAll(values, this.bienTypes_);
            this.onChanged();
            return this;
         }

         public Builder clearBienTypes() {
            this.bienTypes_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -33;
            this.onChanged();
            return this;
         }

         public Builder addBienTypesBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureBienTypesIsMutable();
               this.bienTypes_.add(value);
               this.onChanged();
               return this;
            }
         }

         public boolean hasMinNbPieces() {
            return (this.bitField0_ & 64) == 64;
         }

         public String getMinNbPieces() {
            Object ref = this.minNbPieces_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.minNbPieces_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getMinNbPiecesBytes() {
            Object ref = this.minNbPieces_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.minNbPieces_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setMinNbPieces(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 64;
               this.minNbPieces_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearMinNbPieces() {
            this.bitField0_ &= -65;
            this.minNbPieces_ = AnnounceSearch.getDefaultInstance().getMinNbPieces();
            this.onChanged();
            return this;
         }

         public Builder setMinNbPiecesBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 64;
               this.minNbPieces_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasMaxNbPieces() {
            return (this.bitField0_ & 128) == 128;
         }

         public String getMaxNbPieces() {
            Object ref = this.maxNbPieces_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.maxNbPieces_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getMaxNbPiecesBytes() {
            Object ref = this.maxNbPieces_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.maxNbPieces_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setMaxNbPieces(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 128;
               this.maxNbPieces_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearMaxNbPieces() {
            this.bitField0_ &= -129;
            this.maxNbPieces_ = AnnounceSearch.getDefaultInstance().getMaxNbPieces();
            this.onChanged();
            return this;
         }

         public Builder setMaxNbPiecesBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 128;
               this.maxNbPieces_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasMinBudget() {
            return (this.bitField0_ & 256) == 256;
         }

         public String getMinBudget() {
            Object ref = this.minBudget_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.minBudget_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getMinBudgetBytes() {
            Object ref = this.minBudget_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.minBudget_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setMinBudget(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 256;
               this.minBudget_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearMinBudget() {
            this.bitField0_ &= -257;
            this.minBudget_ = AnnounceSearch.getDefaultInstance().getMinBudget();
            this.onChanged();
            return this;
         }

         public Builder setMinBudgetBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 256;
               this.minBudget_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasMaxBudget() {
            return (this.bitField0_ & 512) == 512;
         }

         public String getMaxBudget() {
            Object ref = this.maxBudget_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.maxBudget_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getMaxBudgetBytes() {
            Object ref = this.maxBudget_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.maxBudget_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setMaxBudget(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 512;
               this.maxBudget_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearMaxBudget() {
            this.bitField0_ &= -513;
            this.maxBudget_ = AnnounceSearch.getDefaultInstance().getMaxBudget();
            this.onChanged();
            return this;
         }

         public Builder setMaxBudgetBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 512;
               this.maxBudget_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasMinSurface() {
            return (this.bitField0_ & 1024) == 1024;
         }

         public String getMinSurface() {
            Object ref = this.minSurface_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.minSurface_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getMinSurfaceBytes() {
            Object ref = this.minSurface_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.minSurface_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setMinSurface(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1024;
               this.minSurface_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearMinSurface() {
            this.bitField0_ &= -1025;
            this.minSurface_ = AnnounceSearch.getDefaultInstance().getMinSurface();
            this.onChanged();
            return this;
         }

         public Builder setMinSurfaceBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1024;
               this.minSurface_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasMaxSurface() {
            return (this.bitField0_ & 2048) == 2048;
         }

         public String getMaxSurface() {
            Object ref = this.maxSurface_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.maxSurface_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getMaxSurfaceBytes() {
            Object ref = this.maxSurface_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.maxSurface_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setMaxSurface(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2048;
               this.maxSurface_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearMaxSurface() {
            this.bitField0_ &= -2049;
            this.maxSurface_ = AnnounceSearch.getDefaultInstance().getMaxSurface();
            this.onChanged();
            return this;
         }

         public Builder setMaxSurfaceBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2048;
               this.maxSurface_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasKeywords() {
            return (this.bitField0_ & 4096) == 4096;
         }

         public String getKeywords() {
            Object ref = this.keywords_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.keywords_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getKeywordsBytes() {
            Object ref = this.keywords_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.keywords_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setKeywords(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4096;
               this.keywords_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearKeywords() {
            this.bitField0_ &= -4097;
            this.keywords_ = AnnounceSearch.getDefaultInstance().getKeywords();
            this.onChanged();
            return this;
         }

         public Builder setKeywordsBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4096;
               this.keywords_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasWithPictures() {
            return (this.bitField0_ & 8192) == 8192;
         }

         public boolean getWithPictures() {
            return this.withPictures_;
         }

         public Builder setWithPictures(boolean value) {
            this.bitField0_ |= 8192;
            this.withPictures_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearWithPictures() {
            this.bitField0_ &= -8193;
            this.withPictures_ = false;
            this.onChanged();
            return this;
         }

         private void ensureOptionsIsMutable() {
            if ((this.bitField0_ & 16384) != 16384) {
               this.options_ = new LazyStringArrayList(this.options_);
               this.bitField0_ |= 16384;
            }

         }

         public List<String> getOptionsList() {
            return Collections.unmodifiableList(this.options_);
         }

         public int getOptionsCount() {
            return this.options_.size();
         }

         public String getOptions(int index) {
            return this.options_.get(index);
         }

         public ByteString getOptionsBytes(int index) {
            return this.options_.getByteString(index);
         }

         public Builder setOptions(int index, String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureOptionsIsMutable();
               this.options_.set(index, value);
               this.onChanged();
               return this;
            }
         }

         public Builder addOptions(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureOptionsIsMutable();
               this.options_.add(value);
               this.onChanged();
               return this;
            }
         }

         public Builder addAllOptions(Iterable<String> values) {
            this.ensureOptionsIsMutable();
            addAll(values, this.options_);
            this.onChanged();
            return this;
         }

         public Builder clearOptions() {
            this.options_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -16385;
            this.onChanged();
            return this;
         }

         public Builder addOptionsBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureOptionsIsMutable();
               this.options_.add(value);
               this.onChanged();
               return this;
            }
         }
      }
   }
}
