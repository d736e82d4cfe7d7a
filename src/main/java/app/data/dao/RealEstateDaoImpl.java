/*
 * Stores RealEstate listings in one wide table, flattening the nested Client and its Location,
 * ClientImage, Images and the listing's own Location into 55 columns, with the options, links and
 * photos lists kept as single strings made by JsonConverters. The constructor builds three
 * adapters on the shared RoomDatabase, and insert, delete and update each drive one of them inside
 * a transaction. Reads either return a result once or return a Flowable whose Callable RxRoom
 * reruns when the table changes. Each read rebuilds every nested object from its column group, so
 * write-side positions and read-side column names must change together.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.json.JsonConverters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quabedor.android.explorimmo.data.model.ad.Client;
import com.quabedor.android.explorimmo.data.model.ad.ClientImage;
import com.quabedor.android.explorimmo.data.model.ad.Images;
import com.quabedor.android.explorimmo.data.model.ad.Location;
import com.quabedor.android.explorimmo.data.model.ad.Photo;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

// Room DAO for RealEstate rows; client, client image, images and location are stored as embedded columns.
public final class RealEstateDaoImpl implements RealEstateDao {
   /**
    * The one database that all three adapters and every query use. DAO methods also call its
    * transaction methods and assertNotSuspendingTransaction on it, and the Flowable callables
    * capture it to run their query on each emission.
    */
   public final RoomDatabase __db;

   /**
    * Holds the INSERT OR REPLACE statement and its 55-position binder. insert() is its only user
    * in this class and hands back the row id the adapter returns.
    */
   public final androidx.room.EntityInsertionAdapter<RealEstate> __insertionAdapterOfRealEstate;

   /**
    * Delete adapter. It shares the type EntityDeletionOrUpdateAdapter with the update adapter, and only their SQL and
    * bindings differ.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter<RealEstate> __deletionAdapterOfRealEstate;

   /**
    * Binds the same 55 SET values as the insert adapter, then the id again at position 56 for the
    * WHERE clause. update() is its only user in this class.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter<RealEstate> __updateAdapterOfRealEstate;

   /**
    * Stores the database and builds the three adapters, each handed the same RoomDatabase. No
    * statement is executed here; SQL runs only when insert, delete or update reaches an adapter.
    */
   public RealEstateDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Insert adapter. createQuery() returns the SQL, and bind() writes one RealEstate into positions 1 to 55
      // in the order of the column list.
      this.__insertionAdapterOfRealEstate = new androidx.room.EntityInsertionAdapter<RealEstate>(__db) {
         @Override
         public String createQuery() {
            // There are 55 columns and 55 placeholders, and positions 1 to 55 in bind() follow this
            // list one for one. OR REPLACE means a row that collides with an existing one on a
            // uniqueness constraint takes that row's place instead of failing, so insert also
            // overwrites. A new column needs an entry here, a placeholder, a position in bind(), and
            // the same in the update adapter.
            return "INSERT OR REPLACE INTO `RealEstate` (`id`,`area`,`bathRoomCount`,`bedRoomCount`,`description`,`groundAreaLabel`,`locationNormalized`,`options`,`originSite`,`priceLabel`,`priceMinLabel`,`roomCountLabel`,`type`,`updatedAt`,`transactionType`,`bookmarkTime`,`viewedTime`,`diTime`,`brandName`,`email`,`clientId`,`logoUrl`,`name`,`phoneNumber`,`url`,`client_address`,`client_city`,`client_country`,`client_countryCode`,`client_department`,`client_departmentCode`,`client_locationId`,`client_labelOriginal`,`client_latitude`,`client_longitude`,`client_postalCode`,`client_typeId`,`imagesCount`,`links`,`visualisation3d`,`photos`,`photosCount`,`virtualTourUrl`,`address`,`city`,`country`,`countryCode`,`department`,`departmentCode`,`locationId`,`labelOriginal`,`latitude`,`longitude`,`postalCode`,`typeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Positions fall into three bands: 1 to 18 for the listing's own scalar and text fields,
         // 19 to 43 for Client with its Location, then ClientImage and Images, and 44 to 55 for
         // the listing's own Location. Each nested object contributes either all of its values or
         // a full run of NULLs, so 55 positions are written whatever is null.
         @Override
         public void bind(SupportSQLiteStatement statement, RealEstate value) {
            // Nullable text goes to bindString only when present and takes bindNull otherwise. Every object field
            // below follows the same pattern.
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }
            // area, the two room counts and the three time fields go straight to bindDouble or bindLong with no
            // null branch.
            statement.bindDouble(2, value.getArea());
            // The read methods take these two counts back with getInt and area with getDouble, so
            // the three columns keep numeric types in both directions, and none of them can be
            // stored as NULL from this adapter.
            statement.bindLong(3, value.getBathRoomCount());
            statement.bindLong(4, value.getBedRoomCount());
            if (value.getDescription() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getDescription());
            }
            if (value.getGroundAreaLabel() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getGroundAreaLabel());
            }
            if (value.getLocationNormalized() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getLocationNormalized());
            }
            // options is stored as the single string returned by serializeStrings. A null result
            // takes the bindNull path, and parseStrings reads it back on the query side.
            String _tmp = JsonConverters.serializeStrings(value.getOptions());
            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _tmp);
            }
            if (value.getOriginSite() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getOriginSite());
            }
            if (value.getPriceLabel() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getPriceLabel());
            }
            if (value.getPriceMinLabel() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getPriceMinLabel());
            }
            if (value.getRoomCountLabel() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getRoomCountLabel());
            }
            if (value.getType() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, value.getType());
            }
            if (value.getUpdatedAt() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, value.getUpdatedAt());
            }
            if (value.getTransactionType() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, value.getTransactionType());
            }
            // bookmarkTime decides which listings the bookmark queries return, since they keep
            // only rows with bookmarkTime above 0. For example, 0 here keeps the row out of
            // getBookmarked and getAllCached, while 1700 puts it in and sorts it ahead of a row
            // holding 1200.
            statement.bindLong(16, value.getBookmarkTime());
            // viewedTime plays the same role for getLatest and getViewed: a row written with 0 is
            // absent from both, and rows holding 200 and 150 come back in that order because both
            // queries sort DESC.
            statement.bindLong(17, value.getViewedTime());
            // diTime feeds getAll and getContacted, which share the SQL WHERE diTime>0 ORDER BY
            // diTime DESC, so a negative value is left out just like 0.
            statement.bindLong(18, value.getDiTime());
            // Read into a local once so that the null check and every nested getter below work on
            // the same Client instance.
            Client _client = value.getClient();
            // Every position from 19 to 37 is handed to a setter or to bindNull on every path. Each null
            // branch lists exactly the positions its object would have filled.
            if (_client != null) {
               if (_client.getBrandName() == null) {
                  statement.bindNull(19);
               } else {
                  statement.bindString(19, _client.getBrandName());
               }
               if (_client.getEmail() == null) {
                  statement.bindNull(20);
               } else {
                  statement.bindString(20, _client.getEmail());
               }
               // clientId has no null branch. Whenever a Client is present, position 21 goes to
               // bindLong.
               statement.bindLong(21, _client.getClientId());
               if (_client.getLogoUrl() == null) {
                  statement.bindNull(22);
               } else {
                  statement.bindString(22, _client.getLogoUrl());
               }
               if (_client.getName() == null) {
                  statement.bindNull(23);
               } else {
                  statement.bindString(23, _client.getName());
               }
               if (_client.getPhoneNumber() == null) {
                  statement.bindNull(24);
               } else {
                  statement.bindString(24, _client.getPhoneNumber());
               }
               if (_client.getUrl() == null) {
                  statement.bindNull(25);
               } else {
                  statement.bindString(25, _client.getUrl());
               }
               // The client's Location fills the client_-prefixed columns, distinct from the
               // unprefixed columns used for the listing's own Location, so a listing and its
               // client can each keep a different place.
               Location _location = _client.getLocation();
               if (_location != null) {
                  if (_location.getAddress() == null) {
                     statement.bindNull(26);
                  } else {
                     statement.bindString(26, _location.getAddress());
                  }
                  if (_location.getCity() == null) {
                     statement.bindNull(27);
                  } else {
                     statement.bindString(27, _location.getCity());
                  }
                  if (_location.getCountry() == null) {
                     statement.bindNull(28);
                  } else {
                     statement.bindString(28, _location.getCountry());
                  }
                  if (_location.getCountryCode() == null) {
                     statement.bindNull(29);
                  } else {
                     statement.bindString(29, _location.getCountryCode());
                  }
                  if (_location.getDepartment() == null) {
                     statement.bindNull(30);
                  } else {
                     statement.bindString(30, _location.getDepartment());
                  }
                  if (_location.getDepartmentCode() == null) {
                     statement.bindNull(31);
                  } else {
                     statement.bindString(31, _location.getDepartmentCode());
                  }
                  // locationId, the two coordinates and typeId have no null branch, so a present
                  // client Location always puts numbers at 32, 34, 35 and 37. Because of this, the
                  // read side, which treats a Location as absent only when all twelve of its
                  // columns are NULL, always gets a stored Location back as an object.
                  statement.bindLong(32, _location.getLocationId());
                  if (_location.getLabelOriginal() == null) {
                     statement.bindNull(33);
                  } else {
                     statement.bindString(33, _location.getLabelOriginal());
                  }
                  statement.bindDouble(34, _location.getLatitude());
                  statement.bindDouble(35, _location.getLongitude());
                  if (_location.getPostalCode() == null) {
                     statement.bindNull(36);
                  } else {
                     statement.bindString(36, _location.getPostalCode());
                  }
                  statement.bindLong(37, _location.getTypeId());
               } else {
                  // The client has no Location, so the twelve positions 26 to 37 take bindNull, while 19
                  // to 25 keep the client's own values.
                  statement.bindNull(26);
                  statement.bindNull(27);
                  statement.bindNull(28);
                  statement.bindNull(29);
                  statement.bindNull(30);
                  statement.bindNull(31);
                  statement.bindNull(32);
                  statement.bindNull(33);
                  statement.bindNull(34);
                  statement.bindNull(35);
                  statement.bindNull(36);
                  statement.bindNull(37);
               }
            } else {
               // With no Client, all nineteen positions from 19 to 37 take bindNull. That covers the
               // client's own columns and its nested Location.
               statement.bindNull(19);
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
               statement.bindNull(23);
               statement.bindNull(24);
               statement.bindNull(25);
               statement.bindNull(26);
               statement.bindNull(27);
               statement.bindNull(28);
               statement.bindNull(29);
               statement.bindNull(30);
               statement.bindNull(31);
               statement.bindNull(32);
               statement.bindNull(33);
               statement.bindNull(34);
               statement.bindNull(35);
               statement.bindNull(36);
               statement.bindNull(37);
            }
            // Same read-once pattern for ClientImage, which owns positions 38 and 39.
            ClientImage _clientImage = value.getClientImage();
            if (_clientImage != null) {
               // imagesCount has no null branch, so a stored ClientImage never has both of its
               // columns NULL and always reads back as an object, even when its links serialize to
               // null.
               statement.bindLong(38, _clientImage.getImagesCount());
               // links uses the same serializeStrings converter as options. The read methods turn
               // it back with parseStrings, so the two must stay a matched pair.
               String _tmp_1 = JsonConverters.serializeStrings(_clientImage.getLinks());
               if (_tmp_1 == null) {
                  statement.bindNull(39);
               } else {
                  statement.bindString(39, _tmp_1);
               }
            } else {
               // With no ClientImage, both of its positions take bindNull.
               statement.bindNull(38);
               statement.bindNull(39);
            }
            // Images owns positions 40 to 43. photos is the only one converted, through
            // serializePhotos on the way in and parsePhotos on the way out.
            Images _images = value.getImages();
            if (_images != null) {
               if (_images.getVisualisation3d() == null) {
                  statement.bindNull(40);
               } else {
                  statement.bindString(40, _images.getVisualisation3d());
               }
               String _tmp_2 = JsonConverters.serializePhotos(_images.getPhotos());
               if (_tmp_2 == null) {
                  statement.bindNull(41);
               } else {
                  statement.bindString(41, _tmp_2);
               }
               // photosCount is always bound for a present Images, so an Images whose
               // visualisation3d, photos text and virtualTourUrl are all null still reads back as
               // an Images with those three fields null rather than as null.
               statement.bindLong(42, _images.getPhotosCount());
               if (_images.getVirtualTourUrl() == null) {
                  statement.bindNull(43);
               } else {
                  statement.bindString(43, _images.getVirtualTourUrl());
               }
            } else {
               // With no Images, all four positions 40 to 43 take bindNull.
               statement.bindNull(40);
               statement.bindNull(41);
               statement.bindNull(42);
               statement.bindNull(43);
            }
            // The listing's own Location goes to the unprefixed columns 44 to 55 in the same field
            // order as the client Location block, shifted by 18 positions: address moves from 26
            // to 44 and typeId from 37 to 55.
            Location _location_1 = value.getLocation();
            if (_location_1 != null) {
               if (_location_1.getAddress() == null) {
                  statement.bindNull(44);
               } else {
                  statement.bindString(44, _location_1.getAddress());
               }
               if (_location_1.getCity() == null) {
                  statement.bindNull(45);
               } else {
                  statement.bindString(45, _location_1.getCity());
               }
               if (_location_1.getCountry() == null) {
                  statement.bindNull(46);
               } else {
                  statement.bindString(46, _location_1.getCountry());
               }
               if (_location_1.getCountryCode() == null) {
                  statement.bindNull(47);
               } else {
                  statement.bindString(47, _location_1.getCountryCode());
               }
               if (_location_1.getDepartment() == null) {
                  statement.bindNull(48);
               } else {
                  statement.bindString(48, _location_1.getDepartment());
               }
               if (_location_1.getDepartmentCode() == null) {
                  statement.bindNull(49);
               } else {
                  statement.bindString(49, _location_1.getDepartmentCode());
               }
               // locationId at 50 and typeId at 55 are bound straight from the getters. Together
               // with the coordinates, they leave at least four non-NULL columns for any stored
               // Location, which the read side's all-NULL test depends on.
               statement.bindLong(50, _location_1.getLocationId());
               if (_location_1.getLabelOriginal() == null) {
                  statement.bindNull(51);
               } else {
                  statement.bindString(51, _location_1.getLabelOriginal());
               }
               // latitude and longitude always go to bindDouble when the listing's Location is present.
               statement.bindDouble(52, _location_1.getLatitude());
               statement.bindDouble(53, _location_1.getLongitude());
               if (_location_1.getPostalCode() == null) {
                  statement.bindNull(54);
               } else {
                  statement.bindString(54, _location_1.getPostalCode());
               }
               // Position 55 is the last placeholder. A new column is appended after it in both
               // the SQL column list and this method, and again in the update adapter, where the
               // WHERE position then moves from 56 to 57.
               statement.bindLong(55, _location_1.getTypeId());
            } else {
               // With no Location, the twelve positions 44 to 55 take bindNull.
               statement.bindNull(44);
               statement.bindNull(45);
               statement.bindNull(46);
               statement.bindNull(47);
               statement.bindNull(48);
               statement.bindNull(49);
               statement.bindNull(50);
               statement.bindNull(51);
               statement.bindNull(52);
               statement.bindNull(53);
               statement.bindNull(54);
               statement.bindNull(55);
            }
         }
      };
      // Deletes match on id only. Every other field of the passed RealEstate is ignored, so a copy
      // with stale data but the right id still removes the row.
      this.__deletionAdapterOfRealEstate = new androidx.room.EntityDeletionOrUpdateAdapter<RealEstate>(__db) {
         @Override
         public String createQuery() {
            // When no row has the id, the DELETE changes nothing and raises no error. A NULL id
            // never compares equal under SQL's = operator, so it also matches nothing.
            return "DELETE FROM `RealEstate` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RealEstate value) {
            // The id takes bindNull when null and bindString otherwise, the same rule as position 1 of the other
            // adapters.
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }
         }
      };
      // UPDATE OR ABORT makes a constraint violation stop this statement and undo its own changes.
      // The exception then reaches update(), which skips setTransactionSuccessful.
      this.__updateAdapterOfRealEstate = new androidx.room.EntityDeletionOrUpdateAdapter<RealEstate>(__db) {
         @Override
         public String createQuery() {
            // SET lists the same 55 columns in the same order as the insert list, id included, so
            // the matched row's id is written back with the same value it was found by.
            return "UPDATE OR ABORT `RealEstate` SET `id` = ?,`area` = ?,`bathRoomCount` = ?,`bedRoomCount` = ?,`description` = ?,`groundAreaLabel` = ?,`locationNormalized` = ?,`options` = ?,`originSite` = ?,`priceLabel` = ?,`priceMinLabel` = ?,`roomCountLabel` = ?,`type` = ?,`updatedAt` = ?,`transactionType` = ?,`bookmarkTime` = ?,`viewedTime` = ?,`diTime` = ?,`brandName` = ?,`email` = ?,`clientId` = ?,`logoUrl` = ?,`name` = ?,`phoneNumber` = ?,`url` = ?,`client_address` = ?,`client_city` = ?,`client_country` = ?,`client_countryCode` = ?,`client_department` = ?,`client_departmentCode` = ?,`client_locationId` = ?,`client_labelOriginal` = ?,`client_latitude` = ?,`client_longitude` = ?,`client_postalCode` = ?,`client_typeId` = ?,`imagesCount` = ?,`links` = ?,`visualisation3d` = ?,`photos` = ?,`photosCount` = ?,`virtualTourUrl` = ?,`address` = ?,`city` = ?,`country` = ?,`countryCode` = ?,`department` = ?,`departmentCode` = ?,`locationId` = ?,`labelOriginal` = ?,`latitude` = ?,`longitude` = ?,`postalCode` = ?,`typeId` = ? WHERE `id` = ?";
         }

         // Called through handle() in update(). A RealEstate whose id matches no row changes
         // nothing and, unlike the insert path with OR REPLACE, adds no row.
         @Override
         public void bind(SupportSQLiteStatement statement, RealEstate value) {
            // These positions share their numbering with the insert adapter. Reordering the SET
            // list means changing both bind() methods.
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }
            // area, the room counts and later the three time fields use the same typed setters as
            // the insert adapter, so an update never turns those columns NULL.
            statement.bindDouble(2, value.getArea());
            statement.bindLong(3, value.getBathRoomCount());
            statement.bindLong(4, value.getBedRoomCount());
            if (value.getDescription() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getDescription());
            }
            if (value.getGroundAreaLabel() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getGroundAreaLabel());
            }
            if (value.getLocationNormalized() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getLocationNormalized());
            }
            // Same serializeStrings call as on insert. Changing how options is stored means
            // changing both adapters and the parseStrings call in every read method together.
            String _tmp = JsonConverters.serializeStrings(value.getOptions());
            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _tmp);
            }
            if (value.getOriginSite() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getOriginSite());
            }
            if (value.getPriceLabel() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getPriceLabel());
            }
            if (value.getPriceMinLabel() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getPriceMinLabel());
            }
            if (value.getRoomCountLabel() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getRoomCountLabel());
            }
            if (value.getType() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, value.getType());
            }
            if (value.getUpdatedAt() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, value.getUpdatedAt());
            }
            if (value.getTransactionType() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, value.getTransactionType());
            }
            // Updating a time field moves a row in or out of the filtered lists. For instance,
            // setting bookmarkTime from 0 to a positive value puts the row into getBookmarked's
            // next emission, because the write invalidates RealEstate and RxRoom reruns the query.
            statement.bindLong(16, value.getBookmarkTime());
            statement.bindLong(17, value.getViewedTime());
            statement.bindLong(18, value.getDiTime());
            // The Client read here replaces all 19 client columns and none is left as it was, so
            // fields that are null on the passed object become NULL in the row.
            Client _client = value.getClient();
            if (_client != null) {
               if (_client.getBrandName() == null) {
                  statement.bindNull(19);
               } else {
                  statement.bindString(19, _client.getBrandName());
               }
               if (_client.getEmail() == null) {
                  statement.bindNull(20);
               } else {
                  statement.bindString(20, _client.getEmail());
               }
               // clientId is written whenever a Client exists. After an update, the stored Client
               // reads back as null only if getClient() returned null here.
               statement.bindLong(21, _client.getClientId());
               if (_client.getLogoUrl() == null) {
                  statement.bindNull(22);
               } else {
                  statement.bindString(22, _client.getLogoUrl());
               }
               if (_client.getName() == null) {
                  statement.bindNull(23);
               } else {
                  statement.bindString(23, _client.getName());
               }
               if (_client.getPhoneNumber() == null) {
                  statement.bindNull(24);
               } else {
                  statement.bindString(24, _client.getPhoneNumber());
               }
               if (_client.getUrl() == null) {
                  statement.bindNull(25);
               } else {
                  statement.bindString(25, _client.getUrl());
               }
               // Client Location follows the insert layout: twelve values at 26 to 37, or twelve
               // NULLs when the client has none.
               Location _location = _client.getLocation();
               if (_location != null) {
                  if (_location.getAddress() == null) {
                     statement.bindNull(26);
                  } else {
                     statement.bindString(26, _location.getAddress());
                  }
                  if (_location.getCity() == null) {
                     statement.bindNull(27);
                  } else {
                     statement.bindString(27, _location.getCity());
                  }
                  if (_location.getCountry() == null) {
                     statement.bindNull(28);
                  } else {
                     statement.bindString(28, _location.getCountry());
                  }
                  if (_location.getCountryCode() == null) {
                     statement.bindNull(29);
                  } else {
                     statement.bindString(29, _location.getCountryCode());
                  }
                  if (_location.getDepartment() == null) {
                     statement.bindNull(30);
                  } else {
                     statement.bindString(30, _location.getDepartment());
                  }
                  if (_location.getDepartmentCode() == null) {
                     statement.bindNull(31);
                  } else {
                     statement.bindString(31, _location.getDepartmentCode());
                  }
                  statement.bindLong(32, _location.getLocationId());
                  if (_location.getLabelOriginal() == null) {
                     statement.bindNull(33);
                  } else {
                     statement.bindString(33, _location.getLabelOriginal());
                  }
                  statement.bindDouble(34, _location.getLatitude());
                  statement.bindDouble(35, _location.getLongitude());
                  if (_location.getPostalCode() == null) {
                     statement.bindNull(36);
                  } else {
                     statement.bindString(36, _location.getPostalCode());
                  }
                  statement.bindLong(37, _location.getTypeId());
               } else {
                  statement.bindNull(26);
                  statement.bindNull(27);
                  statement.bindNull(28);
                  statement.bindNull(29);
                  statement.bindNull(30);
                  statement.bindNull(31);
                  statement.bindNull(32);
                  statement.bindNull(33);
                  statement.bindNull(34);
                  statement.bindNull(35);
                  statement.bindNull(36);
                  statement.bindNull(37);
               }
            } else {
               // With no Client, the same nineteen positions from 19 to 37 take bindNull as in the
               // insert adapter.
               statement.bindNull(19);
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
               statement.bindNull(23);
               statement.bindNull(24);
               statement.bindNull(25);
               statement.bindNull(26);
               statement.bindNull(27);
               statement.bindNull(28);
               statement.bindNull(29);
               statement.bindNull(30);
               statement.bindNull(31);
               statement.bindNull(32);
               statement.bindNull(33);
               statement.bindNull(34);
               statement.bindNull(35);
               statement.bindNull(36);
               statement.bindNull(37);
            }
            // A present ClientImage writes imagesCount and its serialized links. An absent one
            // writes two NULLs, which every read turns back into a null ClientImage.
            ClientImage _clientImage = value.getClientImage();
            if (_clientImage != null) {
               statement.bindLong(38, _clientImage.getImagesCount());
               String _tmp_1 = JsonConverters.serializeStrings(_clientImage.getLinks());
               if (_tmp_1 == null) {
                  statement.bindNull(39);
               } else {
                  statement.bindString(39, _tmp_1);
               }
            } else {
               statement.bindNull(38);
               statement.bindNull(39);
            }
            // Images is written at 40 to 43 as on insert, with photos passed through
            // serializePhotos before binding.
            Images _images = value.getImages();
            if (_images != null) {
               if (_images.getVisualisation3d() == null) {
                  statement.bindNull(40);
               } else {
                  statement.bindString(40, _images.getVisualisation3d());
               }
               String _tmp_2 = JsonConverters.serializePhotos(_images.getPhotos());
               if (_tmp_2 == null) {
                  statement.bindNull(41);
               } else {
                  statement.bindString(41, _tmp_2);
               }
               statement.bindLong(42, _images.getPhotosCount());
               if (_images.getVirtualTourUrl() == null) {
                  statement.bindNull(43);
               } else {
                  statement.bindString(43, _images.getVirtualTourUrl());
               }
            } else {
               statement.bindNull(40);
               statement.bindNull(41);
               statement.bindNull(42);
               statement.bindNull(43);
            }
            // The listing's Location again fills 44 to 55, so the SET part ends at 55 and the
            // WHERE parameter takes 56.
            Location _location_1 = value.getLocation();
            if (_location_1 != null) {
               if (_location_1.getAddress() == null) {
                  statement.bindNull(44);
               } else {
                  statement.bindString(44, _location_1.getAddress());
               }
               if (_location_1.getCity() == null) {
                  statement.bindNull(45);
               } else {
                  statement.bindString(45, _location_1.getCity());
               }
               if (_location_1.getCountry() == null) {
                  statement.bindNull(46);
               } else {
                  statement.bindString(46, _location_1.getCountry());
               }
               if (_location_1.getCountryCode() == null) {
                  statement.bindNull(47);
               } else {
                  statement.bindString(47, _location_1.getCountryCode());
               }
               if (_location_1.getDepartment() == null) {
                  statement.bindNull(48);
               } else {
                  statement.bindString(48, _location_1.getDepartment());
               }
               if (_location_1.getDepartmentCode() == null) {
                  statement.bindNull(49);
               } else {
                  statement.bindString(49, _location_1.getDepartmentCode());
               }
               statement.bindLong(50, _location_1.getLocationId());
               if (_location_1.getLabelOriginal() == null) {
                  statement.bindNull(51);
               } else {
                  statement.bindString(51, _location_1.getLabelOriginal());
               }
               statement.bindDouble(52, _location_1.getLatitude());
               statement.bindDouble(53, _location_1.getLongitude());
               if (_location_1.getPostalCode() == null) {
                  statement.bindNull(54);
               } else {
                  statement.bindString(54, _location_1.getPostalCode());
               }
               statement.bindLong(55, _location_1.getTypeId());
            } else {
               // With no Location, positions 44 to 55 take bindNull here too.
               statement.bindNull(44);
               statement.bindNull(45);
               statement.bindNull(46);
               statement.bindNull(47);
               statement.bindNull(48);
               statement.bindNull(49);
               statement.bindNull(50);
               statement.bindNull(51);
               statement.bindNull(52);
               statement.bindNull(53);
               statement.bindNull(54);
               statement.bindNull(55);
            }
            // Parameter of the WHERE clause
            if (value.getId() == null) {
               // id is bound twice, at 1 for SET and at 56 for WHERE. With a null id the WHERE
               // compares against NULL, which is never true, so no row changes.
               statement.bindNull(56);
            } else {
               statement.bindString(56, value.getId());
            }
         }
      };
   }

   /**
    * Writes one listing and returns the row id from insertAndReturnId. With OR REPLACE, a clash on
    * a unique column removes the old row first, and the returned id belongs to the newly written
    * row.
    */
   @Override
   public long insert(final RealEstate realEstate) {
      // __db.assertNotSuspendingTransaction() is the first call in every operation in this class, writes and reads alike.
      __db.assertNotSuspendingTransaction();
      // The write sits between beginTransaction() and setTransactionSuccessful(). setTransactionSuccessful() is reached only when the adapter call returns
      // normally. endTransaction() runs in finally on every path, including when the write throws.
      __db.beginTransaction();
      try {
         // The long returned by the insert adapter's insertAndReturnId() is passed back unchanged.
         long _result = __insertionAdapterOfRealEstate.insertAndReturnId(realEstate);
         // Keep setTransactionSuccessful() after the write and before return. Moving it above the write or into finally
         // would change which outcomes reach it.
         __db.setTransactionSuccessful();
         // Returning inside try still runs the finally. Because setTransactionSuccessful has just
         // run, endTransaction then commits rather than rolls back.
         return _result;
      } finally {
         // endTransaction commits when setTransactionSuccessful ran and rolls back otherwise, so
         // an insert that throws leaves the table unchanged.
         __db.endTransaction();
      }
   }

   /**
    * Removes the row whose id equals realEstate's id. No match, or a null id, leaves the table as
    * it was without an error.
    */
   @Override
   public void delete(final RealEstate realEstate) {
      __db.assertNotSuspendingTransaction();
      // Same beginTransaction()/setTransactionSuccessful()/endTransaction() pattern as insert. setTransactionSuccessful() is skipped if the delete throws, and endTransaction() still
      // runs.
      __db.beginTransaction();
      try {
         // handle() binds the id through the deletion adapter and runs the DELETE once. An
         // exception here jumps straight to the finally with the transaction unmarked.
         __deletionAdapterOfRealEstate.handle(realEstate);
         __db.setTransactionSuccessful();
      } finally {
        // Rolls back when handle() threw and otherwise commits the delete.
        __db.endTransaction();
      }
   }

   /**
    * Rewrites every column of the row whose id matches, including nested groups set to NULL when
    * their objects are null. For example, passing a RealEstate whose getClient() returns null
    * clears all nineteen client columns of the stored row.
    */
   @Override
   public void update(final RealEstate realEstate) {
      __db.assertNotSuspendingTransaction();
      // Same beginTransaction()/setTransactionSuccessful()/endTransaction() pattern as insert and delete.
      __db.beginTransaction();
      try {
         // A constraint failure under UPDATE OR ABORT surfaces here as an exception, so the
         // transaction ends without being marked successful and rolls back.
         __updateAdapterOfRealEstate.handle(realEstate);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Returns a Flowable over listings with a positive bookmarkTime, largest first. The query
    * itself runs only inside call(), once per emission.
    */
   @Override
   public io.reactivex.Flowable<List<RealEstate>> getBookmarked() {
      // Zero bind arguments because the SQL has no placeholders. The same statement object serves
      // every run of the callable below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RealEstate WHERE bookmarkTime>0 ORDER BY bookmarkTime DESC", 0);
      // The table array names RealEstate as the table to watch, so each insert, update or delete
      // through this DAO invalidates it and RxRoom calls the Callable again to emit a new list.
      return RxRoom.createFlowable(__db, new String[] {"RealEstate"}, new Callable<List<RealEstate>>() {
         // Builds a complete, independent list on each run and closes its cursor before returning,
         // so subscribers never see the cursor. A JSONException from a converter propagates out of
         // call().
         @Override
         public List<RealEstate> call() throws JSONException {
            // The false flag asks DBUtil for the cursor as returned rather than a copied one, and
            // null passes no cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Each column position comes from CursorUtil.getColumnIndexOrThrow with the column name. It is taken once per
               // run, before the row loop, and reused for every row.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
               final int _cursorIndexOfBathRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bathRoomCount");
               final int _cursorIndexOfBedRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bedRoomCount");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfGroundAreaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groundAreaLabel");
               final int _cursorIndexOfLocationNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNormalized");
               final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
               final int _cursorIndexOfOriginSite = CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
               final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
               final int _cursorIndexOfPriceMinLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinLabel");
               final int _cursorIndexOfRoomCountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCountLabel");
               final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
               final int _cursorIndexOfBookmarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTime");
               final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
               final int _cursorIndexOfDiTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diTime");
               final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
               final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
               final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
               final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
               final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               // Unsuffixed variables from here hold the client_-prefixed columns of the client's
               // Location. The _1 variables further down hold the unprefixed columns of the
               // listing's Location.
               final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "client_address");
               final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "client_city");
               final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "client_country");
               final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_countryCode");
               final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "client_department");
               final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_departmentCode");
               final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_locationId");
               final int _cursorIndexOfLabelOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "client_labelOriginal");
               final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_latitude");
               final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_longitude");
               final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_postalCode");
               final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_typeId");
               final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
               final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
               final int _cursorIndexOfVisualisation3d = CursorUtil.getColumnIndexOrThrow(_cursor, "visualisation3d");
               final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
               final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
               final int _cursorIndexOfVirtualTourUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourUrl");
               final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
               final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
               final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
               final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
               final int _cursorIndexOfDepartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
               final int _cursorIndexOfDepartmentCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
               final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
               final int _cursorIndexOfLabelOriginal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "labelOriginal");
               final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
               final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
               final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
               final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
               // Presized from getCount(). An empty result gives an empty list rather than null.
               final List<RealEstate> _result = new ArrayList<RealEstate>(_cursor.getCount());
               // moveToNext starts before the first row, so the body runs once per returned row
               // and never for an empty result.
               while(_cursor.moveToNext()) {
                  final RealEstate _item;
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final double _tmpArea;
                  _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                  final int _tmpBathRoomCount;
                  _tmpBathRoomCount = _cursor.getInt(_cursorIndexOfBathRoomCount);
                  final int _tmpBedRoomCount;
                  _tmpBedRoomCount = _cursor.getInt(_cursorIndexOfBedRoomCount);
                  final String _tmpDescription;
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  final String _tmpGroundAreaLabel;
                  _tmpGroundAreaLabel = _cursor.getString(_cursorIndexOfGroundAreaLabel);
                  final String _tmpLocationNormalized;
                  _tmpLocationNormalized = _cursor.getString(_cursorIndexOfLocationNormalized);
                  final ArrayList<String> _tmpOptions;
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfOptions);
                  // parseStrings turns the stored options text back into a list. The column was
                  // written by serializeStrings, so the two must agree on format.
                  _tmpOptions = JsonConverters.parseStrings(_tmp);
                  final String _tmpOriginSite;
                  _tmpOriginSite = _cursor.getString(_cursorIndexOfOriginSite);
                  final String _tmpPriceLabel;
                  _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
                  final String _tmpPriceMinLabel;
                  _tmpPriceMinLabel = _cursor.getString(_cursorIndexOfPriceMinLabel);
                  final String _tmpRoomCountLabel;
                  _tmpRoomCountLabel = _cursor.getString(_cursorIndexOfRoomCountLabel);
                  final String _tmpType;
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                  final String _tmpUpdatedAt;
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  final String _tmpTransactionType;
                  _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                  final long _tmpBookmarkTime;
                  _tmpBookmarkTime = _cursor.getLong(_cursorIndexOfBookmarkTime);
                  final long _tmpViewedTime;
                  _tmpViewedTime = _cursor.getLong(_cursorIndexOfViewedTime);
                  final long _tmpDiTime;
                  _tmpDiTime = _cursor.getLong(_cursorIndexOfDiTime);
                  final Client _tmpClient;
                  // The embedded client is null only when all of its columns are null
                  if (_cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                     _tmpClient = null;
                  } else {
                     final String _tmpBrandName;
                     _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                     final String _tmpEmail;
                     _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                     final int _tmpClientId;
                     _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
                     final String _tmpLogoUrl;
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                     final String _tmpName;
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                     final String _tmpPhoneNumber;
                     _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                     final String _tmpUrl;
                     _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                     final Location _tmpLocation;
                     // Same all-NULL rule for the client's Location alone. A client saved without
                     // a Location has these twelve columns NULL and gets a null Location, while
                     // its own fields are still rebuilt.
                     if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                        _tmpLocation = null;
                     } else {
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        final String _tmpDepartment;
                        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        final String _tmpDepartmentCode;
                        _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final String _tmpLabelOriginal;
                        _tmpLabelOriginal = _cursor.getString(_cursorIndexOfLabelOriginal);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final String _tmpPostalCode;
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        // Arguments follow the client_ column order one for one, so the twelve
                        // reads above line up with Location's parameters.
                        _tmpLocation = new Location(_tmpAddress,_tmpCity,_tmpCountry,_tmpCountryCode,_tmpDepartment,_tmpDepartmentCode,_tmpLocationId,_tmpLabelOriginal,_tmpLatitude,_tmpLongitude,_tmpPostalCode,_tmpTypeId);
                     }
                     // Client takes its Location fourth, between clientId and logoUrl, while in
                     // the columns the location comes after url. Argument order here follows the
                     // constructor, not the columns.
                     _tmpClient = new Client(_tmpBrandName,_tmpEmail,_tmpClientId,_tmpLocation,_tmpLogoUrl,_tmpName,_tmpPhoneNumber,_tmpUrl);
                  }
                  final ClientImage _tmpClientImage;
                  // ClientImage is null only when both imagesCount and links are NULL. That
                  // happens only for rows written with no ClientImage, since a present one always
                  // stores imagesCount.
                  if (_cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfLinks)) {
                     _tmpClientImage = null;
                  } else {
                     final int _tmpImagesCount;
                     _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                     final ArrayList<String> _tmpLinks;
                     final String _tmp_1;
                     _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
                     _tmpLinks = JsonConverters.parseStrings(_tmp_1);
                     _tmpClientImage = new ClientImage(_tmpImagesCount,_tmpLinks);
                  }
                  final Images _tmpImages;
                  // Images is null only when all four of its columns are NULL. A stored Images
                  // always has photosCount, so it reads back as an object.
                  if (_cursor.isNull(_cursorIndexOfVisualisation3d) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPhotosCount) && _cursor.isNull(_cursorIndexOfVirtualTourUrl)) {
                     _tmpImages = null;
                  } else {
                     final String _tmpVisualisation3d;
                     _tmpVisualisation3d = _cursor.getString(_cursorIndexOfVisualisation3d);
                     final ArrayList<Photo> _tmpPhotos;
                     final String _tmp_2;
                     _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
                     // parsePhotos reverses serializePhotos from the write side and can throw
                     // JSONException. That ends this call(), and the finally still closes the
                     // cursor.
                     _tmpPhotos = JsonConverters.parsePhotos(_tmp_2);
                     final int _tmpPhotosCount;
                     _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
                     final String _tmpVirtualTourUrl;
                     _tmpVirtualTourUrl = _cursor.getString(_cursorIndexOfVirtualTourUrl);
                     _tmpImages = new Images(_tmpVisualisation3d,_tmpPhotos,_tmpPhotosCount,_tmpVirtualTourUrl);
                  }
                  final Location _tmpLocation_1;
                  // The listing's Location uses the _1 indexes over the unprefixed columns and the
                  // same all-NULL rule. A row written with no Location yields null here.
                  if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfDepartment_1) && _cursor.isNull(_cursorIndexOfDepartmentCode_1) && _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLabelOriginal_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfTypeId_1)) {
                     _tmpLocation_1 = null;
                  } else {
                     final String _tmpAddress_1;
                     _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                     final String _tmpCity_1;
                     _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                     final String _tmpCountry_1;
                     _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
                     final String _tmpCountryCode_1;
                     _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
                     final String _tmpDepartment_1;
                     _tmpDepartment_1 = _cursor.getString(_cursorIndexOfDepartment_1);
                     final String _tmpDepartmentCode_1;
                     _tmpDepartmentCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode_1);
                     final int _tmpLocationId_1;
                     _tmpLocationId_1 = _cursor.getInt(_cursorIndexOfLocationId_1);
                     final String _tmpLabelOriginal_1;
                     _tmpLabelOriginal_1 = _cursor.getString(_cursorIndexOfLabelOriginal_1);
                     final double _tmpLatitude_1;
                     _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                     final double _tmpLongitude_1;
                     _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                     final String _tmpPostalCode_1;
                     _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
                     final int _tmpTypeId_1;
                     _tmpTypeId_1 = _cursor.getInt(_cursorIndexOfTypeId_1);
                     _tmpLocation_1 = new Location(_tmpAddress_1,_tmpCity_1,_tmpCountry_1,_tmpCountryCode_1,_tmpDepartment_1,_tmpDepartmentCode_1,_tmpLocationId_1,_tmpLabelOriginal_1,_tmpLatitude_1,_tmpLongitude_1,_tmpPostalCode_1,_tmpTypeId_1);
                  }
                  // RealEstate's constructor mixes nested objects in among its scalars: client and
                  // clientImage come after the room counts, images and location after
                  // groundAreaLabel. A new field must be placed by this parameter list in all six
                  // read methods, not by column order.
                  _item = new RealEstate(_tmpId,_tmpArea,_tmpBathRoomCount,_tmpBedRoomCount,_tmpClient,_tmpClientImage,_tmpDescription,_tmpGroundAreaLabel,_tmpImages,_tmpLocation_1,_tmpLocationNormalized,_tmpOptions,_tmpOriginSite,_tmpPriceLabel,_tmpPriceMinLabel,_tmpRoomCountLabel,_tmpType,_tmpUpdatedAt,_tmpTransactionType,_tmpBookmarkTime,_tmpViewedTime,_tmpDiTime);
                  _result.add(_item);
               }
               // The list keeps the query's order, so rows with bookmarkTime 1700, 1200 and 900
               // come back in that sequence.
               return _result;
            } finally {
               // Closing in finally frees the cursor even when a converter throws partway through
               // the rows.
               _cursor.close();
            }
         }

         // release() on the shared statement is left to finalize because the statement outlives every
         // call(). The blocking queries call it in their own finally instead.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Blocking read with the same filter as getContacted: only rows with diTime above 0, largest
    * diTime first. Rows whose diTime was never set above 0 are left out.
    */
   @Override
   public List<RealEstate> getAll() throws JSONException {
      final String _sql = "SELECT * FROM RealEstate WHERE diTime>0 ORDER BY diTime DESC";
      // acquire takes a statement with zero argument slots from Room's query pool, and the finally
      // below gives it back with release.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Reads are not wrapped in beginTransaction()/setTransactionSuccessful()/endTransaction(); only the three writes are.
      __db.assertNotSuspendingTransaction();
      // The cursor stays open over the database until the finally closes it, so the whole mapping
      // happens while it is live.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Looking columns up by name keeps the mapping independent of the SELECT * order. A
         // renamed or dropped column makes getColumnIndexOrThrow throw before any row is read.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
         final int _cursorIndexOfBathRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bathRoomCount");
         final int _cursorIndexOfBedRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bedRoomCount");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfGroundAreaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groundAreaLabel");
         final int _cursorIndexOfLocationNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNormalized");
         final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
         final int _cursorIndexOfOriginSite = CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
         final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
         final int _cursorIndexOfPriceMinLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinLabel");
         final int _cursorIndexOfRoomCountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCountLabel");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
         final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
         final int _cursorIndexOfBookmarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTime");
         final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
         final int _cursorIndexOfDiTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diTime");
         final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
         final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
         final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
         final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
         final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         // client_address is held in the unsuffixed _cursorIndexOfAddress, and the plain address
         // column in _cursorIndexOfAddress_1 further down. Mixing the two up would swap the
         // client's place with the listing's.
         final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "client_address");
         final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "client_city");
         final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "client_country");
         final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_countryCode");
         final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "client_department");
         final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_departmentCode");
         final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_locationId");
         final int _cursorIndexOfLabelOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "client_labelOriginal");
         final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_latitude");
         final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_longitude");
         final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_postalCode");
         final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_typeId");
         final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
         final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
         final int _cursorIndexOfVisualisation3d = CursorUtil.getColumnIndexOrThrow(_cursor, "visualisation3d");
         final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
         final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
         final int _cursorIndexOfVirtualTourUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourUrl");
         final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
         final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
         final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
         final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
         final int _cursorIndexOfDepartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
         final int _cursorIndexOfDepartmentCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
         final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
         final int _cursorIndexOfLabelOriginal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "labelOriginal");
         final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
         final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
         final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
         final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
         // Capacity comes from getCount(), and zero matching rows return an empty list.
         final List<RealEstate> _result = new ArrayList<RealEstate>(_cursor.getCount());
         // Builds one RealEstate per row, field by field, in the same order as the column lookups
         // above.
         while(_cursor.moveToNext()) {
            final RealEstate _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpArea;
            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
            final int _tmpBathRoomCount;
            _tmpBathRoomCount = _cursor.getInt(_cursorIndexOfBathRoomCount);
            final int _tmpBedRoomCount;
            _tmpBedRoomCount = _cursor.getInt(_cursorIndexOfBedRoomCount);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGroundAreaLabel;
            _tmpGroundAreaLabel = _cursor.getString(_cursorIndexOfGroundAreaLabel);
            final String _tmpLocationNormalized;
            _tmpLocationNormalized = _cursor.getString(_cursorIndexOfLocationNormalized);
            final ArrayList<String> _tmpOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOptions);
            // options goes through parseStrings. A JSONException leaves getAll with the cursor
            // closed and release() called.
            _tmpOptions = JsonConverters.parseStrings(_tmp);
            final String _tmpOriginSite;
            _tmpOriginSite = _cursor.getString(_cursorIndexOfOriginSite);
            final String _tmpPriceLabel;
            _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            final String _tmpPriceMinLabel;
            _tmpPriceMinLabel = _cursor.getString(_cursorIndexOfPriceMinLabel);
            final String _tmpRoomCountLabel;
            _tmpRoomCountLabel = _cursor.getString(_cursorIndexOfRoomCountLabel);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final long _tmpBookmarkTime;
            _tmpBookmarkTime = _cursor.getLong(_cursorIndexOfBookmarkTime);
            final long _tmpViewedTime;
            _tmpViewedTime = _cursor.getLong(_cursorIndexOfViewedTime);
            final long _tmpDiTime;
            _tmpDiTime = _cursor.getLong(_cursorIndexOfDiTime);
            final Client _tmpClient;
            // The client test reads 19 columns, its seven own plus the twelve client_ location
            // ones. A row whose only non-NULL client value is client_city therefore still comes
            // back as a Client, with a Location.
            if (_cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
               _tmpClient = null;
            } else {
               final String _tmpBrandName;
               _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
               final String _tmpEmail;
               _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
               final int _tmpClientId;
               _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
               final String _tmpLogoUrl;
               _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
               final String _tmpName;
               _tmpName = _cursor.getString(_cursorIndexOfName);
               final String _tmpPhoneNumber;
               _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
               final String _tmpUrl;
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
               final Location _tmpLocation;
               // This check sits inside the Client branch, so a client Location is only ever built
               // for a non-null Client.
               if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                  _tmpLocation = null;
               } else {
                  final String _tmpAddress;
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                  final String _tmpCountryCode;
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                  final String _tmpDepartment;
                  _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                  final String _tmpDepartmentCode;
                  _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                  final int _tmpLocationId;
                  _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                  final String _tmpLabelOriginal;
                  _tmpLabelOriginal = _cursor.getString(_cursorIndexOfLabelOriginal);
                  final double _tmpLatitude;
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  final double _tmpLongitude;
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  final String _tmpPostalCode;
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                  final int _tmpTypeId;
                  _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                  _tmpLocation = new Location(_tmpAddress,_tmpCity,_tmpCountry,_tmpCountryCode,_tmpDepartment,_tmpDepartmentCode,_tmpLocationId,_tmpLabelOriginal,_tmpLatitude,_tmpLongitude,_tmpPostalCode,_tmpTypeId);
               }
               _tmpClient = new Client(_tmpBrandName,_tmpEmail,_tmpClientId,_tmpLocation,_tmpLogoUrl,_tmpName,_tmpPhoneNumber,_tmpUrl);
            }
            final ClientImage _tmpClientImage;
            if (_cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfLinks)) {
               _tmpClientImage = null;
            } else {
               final int _tmpImagesCount;
               _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
               final ArrayList<String> _tmpLinks;
               final String _tmp_1;
               _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
               // links parsing can throw as well. Like options, the exception leaves through the
               // finally with the cursor closed and the statement released.
               _tmpLinks = JsonConverters.parseStrings(_tmp_1);
               _tmpClientImage = new ClientImage(_tmpImagesCount,_tmpLinks);
            }
            final Images _tmpImages;
            // An Images comes back null only if visualisation3d, photos, photosCount and
            // virtualTourUrl are all NULL.
            if (_cursor.isNull(_cursorIndexOfVisualisation3d) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPhotosCount) && _cursor.isNull(_cursorIndexOfVirtualTourUrl)) {
               _tmpImages = null;
            } else {
               final String _tmpVisualisation3d;
               _tmpVisualisation3d = _cursor.getString(_cursorIndexOfVisualisation3d);
               final ArrayList<Photo> _tmpPhotos;
               final String _tmp_2;
               _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
               _tmpPhotos = JsonConverters.parsePhotos(_tmp_2);
               final int _tmpPhotosCount;
               _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
               final String _tmpVirtualTourUrl;
               _tmpVirtualTourUrl = _cursor.getString(_cursorIndexOfVirtualTourUrl);
               _tmpImages = new Images(_tmpVisualisation3d,_tmpPhotos,_tmpPhotosCount,_tmpVirtualTourUrl);
            }
            final Location _tmpLocation_1;
            if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfDepartment_1) && _cursor.isNull(_cursorIndexOfDepartmentCode_1) && _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLabelOriginal_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfTypeId_1)) {
               _tmpLocation_1 = null;
            } else {
               final String _tmpAddress_1;
               _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
               final String _tmpCity_1;
               _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
               final String _tmpCountry_1;
               _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
               final String _tmpCountryCode_1;
               _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
               final String _tmpDepartment_1;
               _tmpDepartment_1 = _cursor.getString(_cursorIndexOfDepartment_1);
               final String _tmpDepartmentCode_1;
               _tmpDepartmentCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode_1);
               final int _tmpLocationId_1;
               _tmpLocationId_1 = _cursor.getInt(_cursorIndexOfLocationId_1);
               final String _tmpLabelOriginal_1;
               _tmpLabelOriginal_1 = _cursor.getString(_cursorIndexOfLabelOriginal_1);
               final double _tmpLatitude_1;
               _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
               final double _tmpLongitude_1;
               _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
               final String _tmpPostalCode_1;
               _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
               final int _tmpTypeId_1;
               _tmpTypeId_1 = _cursor.getInt(_cursorIndexOfTypeId_1);
               _tmpLocation_1 = new Location(_tmpAddress_1,_tmpCity_1,_tmpCountry_1,_tmpCountryCode_1,_tmpDepartment_1,_tmpDepartmentCode_1,_tmpLocationId_1,_tmpLabelOriginal_1,_tmpLatitude_1,_tmpLongitude_1,_tmpPostalCode_1,_tmpTypeId_1);
            }
            // Each built RealEstate holds plain values, not cursor references, so the returned
            // list stays valid after the finally closes the cursor.
            _item = new RealEstate(_tmpId,_tmpArea,_tmpBathRoomCount,_tmpBedRoomCount,_tmpClient,_tmpClientImage,_tmpDescription,_tmpGroundAreaLabel,_tmpImages,_tmpLocation_1,_tmpLocationNormalized,_tmpOptions,_tmpOriginSite,_tmpPriceLabel,_tmpPriceMinLabel,_tmpRoomCountLabel,_tmpType,_tmpUpdatedAt,_tmpTransactionType,_tmpBookmarkTime,_tmpViewedTime,_tmpDiTime);
            _result.add(_item);
         }
         // Order is diTime DESC: rows with diTime 30, 10 and 20 return as 30, 20, 10, and a row at
         // 0 is not in the list.
         return _result;
      } finally {
         _cursor.close();
         // For a one-shot read the statement goes back to the pool at once. Nothing keeps a
         // reference to it after this method returns.
         _statement.release();
      }
   }

   /**
    * Flowable form of the diTime>0 query that getAll runs once. It emits on subscription and again
    * after each change to RealEstate.
    */
   @Override
   public io.reactivex.Flowable<List<RealEstate>> getContacted() {
      // One statement serves the whole life of this Flowable and is reused by every rerun of
      // call().
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RealEstate WHERE diTime>0 ORDER BY diTime DESC", 0);
      // Invalidation of RealEstate, caused by any of this DAO's writes, is what triggers a rerun
      // and a new list.
      return RxRoom.createFlowable(__db, new String[] {"RealEstate"}, new Callable<List<RealEstate>>() {
         @Override
         public List<RealEstate> call() throws JSONException {
            // Runs the diTime query afresh on each call, so each emission reflects the table at
            // that moment.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Indexes are looked up on every rerun, because each run gets its own cursor.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
               final int _cursorIndexOfBathRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bathRoomCount");
               final int _cursorIndexOfBedRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bedRoomCount");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfGroundAreaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groundAreaLabel");
               final int _cursorIndexOfLocationNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNormalized");
               final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
               final int _cursorIndexOfOriginSite = CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
               final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
               final int _cursorIndexOfPriceMinLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinLabel");
               final int _cursorIndexOfRoomCountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCountLabel");
               final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
               final int _cursorIndexOfBookmarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTime");
               final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
               final int _cursorIndexOfDiTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diTime");
               final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
               final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
               final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
               final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
               final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "client_address");
               final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "client_city");
               final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "client_country");
               final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_countryCode");
               final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "client_department");
               final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_departmentCode");
               final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_locationId");
               final int _cursorIndexOfLabelOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "client_labelOriginal");
               final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_latitude");
               final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_longitude");
               final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_postalCode");
               final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_typeId");
               final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
               final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
               final int _cursorIndexOfVisualisation3d = CursorUtil.getColumnIndexOrThrow(_cursor, "visualisation3d");
               final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
               final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
               final int _cursorIndexOfVirtualTourUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourUrl");
               final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
               final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
               final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
               final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
               final int _cursorIndexOfDepartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
               final int _cursorIndexOfDepartmentCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
               final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
               final int _cursorIndexOfLabelOriginal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "labelOriginal");
               final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
               final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
               final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
               final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
               final List<RealEstate> _result = new ArrayList<RealEstate>(_cursor.getCount());
               // Walks all rows. A table with no positive diTime gives an emission of an empty
               // list.
               while(_cursor.moveToNext()) {
                  final RealEstate _item;
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final double _tmpArea;
                  _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                  final int _tmpBathRoomCount;
                  _tmpBathRoomCount = _cursor.getInt(_cursorIndexOfBathRoomCount);
                  final int _tmpBedRoomCount;
                  _tmpBedRoomCount = _cursor.getInt(_cursorIndexOfBedRoomCount);
                  final String _tmpDescription;
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  final String _tmpGroundAreaLabel;
                  _tmpGroundAreaLabel = _cursor.getString(_cursorIndexOfGroundAreaLabel);
                  final String _tmpLocationNormalized;
                  _tmpLocationNormalized = _cursor.getString(_cursorIndexOfLocationNormalized);
                  final ArrayList<String> _tmpOptions;
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfOptions);
                  // options text is parsed for each row. One unreadable value ends the whole run
                  // rather than skipping that row.
                  _tmpOptions = JsonConverters.parseStrings(_tmp);
                  final String _tmpOriginSite;
                  _tmpOriginSite = _cursor.getString(_cursorIndexOfOriginSite);
                  final String _tmpPriceLabel;
                  _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
                  final String _tmpPriceMinLabel;
                  _tmpPriceMinLabel = _cursor.getString(_cursorIndexOfPriceMinLabel);
                  final String _tmpRoomCountLabel;
                  _tmpRoomCountLabel = _cursor.getString(_cursorIndexOfRoomCountLabel);
                  final String _tmpType;
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                  final String _tmpUpdatedAt;
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  final String _tmpTransactionType;
                  _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                  final long _tmpBookmarkTime;
                  _tmpBookmarkTime = _cursor.getLong(_cursorIndexOfBookmarkTime);
                  final long _tmpViewedTime;
                  _tmpViewedTime = _cursor.getLong(_cursorIndexOfViewedTime);
                  final long _tmpDiTime;
                  _tmpDiTime = _cursor.getLong(_cursorIndexOfDiTime);
                  final Client _tmpClient;
                  // Same Client test as the other reads. Rows written by this DAO with a Client
                  // always have clientId set, so they land in the else branch.
                  if (_cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                     _tmpClient = null;
                  } else {
                     final String _tmpBrandName;
                     _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                     final String _tmpEmail;
                     _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                     final int _tmpClientId;
                     _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
                     final String _tmpLogoUrl;
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                     final String _tmpName;
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                     final String _tmpPhoneNumber;
                     _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                     final String _tmpUrl;
                     _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                     final Location _tmpLocation;
                     if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                        _tmpLocation = null;
                     } else {
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        final String _tmpDepartment;
                        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        final String _tmpDepartmentCode;
                        _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final String _tmpLabelOriginal;
                        _tmpLabelOriginal = _cursor.getString(_cursorIndexOfLabelOriginal);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final String _tmpPostalCode;
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        _tmpLocation = new Location(_tmpAddress,_tmpCity,_tmpCountry,_tmpCountryCode,_tmpDepartment,_tmpDepartmentCode,_tmpLocationId,_tmpLabelOriginal,_tmpLatitude,_tmpLongitude,_tmpPostalCode,_tmpTypeId);
                     }
                     // The Client is built only after its Location is settled, since the Location
                     // is one of its constructor arguments.
                     _tmpClient = new Client(_tmpBrandName,_tmpEmail,_tmpClientId,_tmpLocation,_tmpLogoUrl,_tmpName,_tmpPhoneNumber,_tmpUrl);
                  }
                  final ClientImage _tmpClientImage;
                  // ClientImage is rebuilt unless both of its columns are NULL.
                  if (_cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfLinks)) {
                     _tmpClientImage = null;
                  } else {
                     final int _tmpImagesCount;
                     _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                     final ArrayList<String> _tmpLinks;
                     final String _tmp_1;
                     _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
                     _tmpLinks = JsonConverters.parseStrings(_tmp_1);
                     _tmpClientImage = new ClientImage(_tmpImagesCount,_tmpLinks);
                  }
                  final Images _tmpImages;
                  if (_cursor.isNull(_cursorIndexOfVisualisation3d) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPhotosCount) && _cursor.isNull(_cursorIndexOfVirtualTourUrl)) {
                     _tmpImages = null;
                  } else {
                     final String _tmpVisualisation3d;
                     _tmpVisualisation3d = _cursor.getString(_cursorIndexOfVisualisation3d);
                     final ArrayList<Photo> _tmpPhotos;
                     final String _tmp_2;
                     _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
                     // photos text goes back through parsePhotos, the counterpart of
                     // serializePhotos in the two write adapters.
                     _tmpPhotos = JsonConverters.parsePhotos(_tmp_2);
                     final int _tmpPhotosCount;
                     _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
                     final String _tmpVirtualTourUrl;
                     _tmpVirtualTourUrl = _cursor.getString(_cursorIndexOfVirtualTourUrl);
                     _tmpImages = new Images(_tmpVisualisation3d,_tmpPhotos,_tmpPhotosCount,_tmpVirtualTourUrl);
                  }
                  final Location _tmpLocation_1;
                  // The listing's Location is restored from the unprefixed columns through the _1
                  // indexes.
                  if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfDepartment_1) && _cursor.isNull(_cursorIndexOfDepartmentCode_1) && _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLabelOriginal_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfTypeId_1)) {
                     _tmpLocation_1 = null;
                  } else {
                     final String _tmpAddress_1;
                     _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                     final String _tmpCity_1;
                     _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                     final String _tmpCountry_1;
                     _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
                     final String _tmpCountryCode_1;
                     _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
                     final String _tmpDepartment_1;
                     _tmpDepartment_1 = _cursor.getString(_cursorIndexOfDepartment_1);
                     final String _tmpDepartmentCode_1;
                     _tmpDepartmentCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode_1);
                     final int _tmpLocationId_1;
                     _tmpLocationId_1 = _cursor.getInt(_cursorIndexOfLocationId_1);
                     final String _tmpLabelOriginal_1;
                     _tmpLabelOriginal_1 = _cursor.getString(_cursorIndexOfLabelOriginal_1);
                     final double _tmpLatitude_1;
                     _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                     final double _tmpLongitude_1;
                     _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                     final String _tmpPostalCode_1;
                     _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
                     final int _tmpTypeId_1;
                     _tmpTypeId_1 = _cursor.getInt(_cursorIndexOfTypeId_1);
                     _tmpLocation_1 = new Location(_tmpAddress_1,_tmpCity_1,_tmpCountry_1,_tmpCountryCode_1,_tmpDepartment_1,_tmpDepartmentCode_1,_tmpLocationId_1,_tmpLabelOriginal_1,_tmpLatitude_1,_tmpLongitude_1,_tmpPostalCode_1,_tmpTypeId_1);
                  }
                  // Argument order is the RealEstate constructor's, the same as in every other
                  // read method here.
                  _item = new RealEstate(_tmpId,_tmpArea,_tmpBathRoomCount,_tmpBedRoomCount,_tmpClient,_tmpClientImage,_tmpDescription,_tmpGroundAreaLabel,_tmpImages,_tmpLocation_1,_tmpLocationNormalized,_tmpOptions,_tmpOriginSite,_tmpPriceLabel,_tmpPriceMinLabel,_tmpRoomCountLabel,_tmpType,_tmpUpdatedAt,_tmpTransactionType,_tmpBookmarkTime,_tmpViewedTime,_tmpDiTime);
                  _result.add(_item);
               }
               // The list keeps diTime DESC order and, for the same table contents, matches what
               // getAll returns.
               return _result;
            } finally {
               // Only the cursor is closed here. release() waits for finalize.
               _cursor.close();
            }
         }

         // The shared statement gets release() only once the callable itself is finalized.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Blocking read with the same filter and order as getBookmarked, run once. The statement is
    * released before the method returns.
    */
   @Override
   public List<RealEstate> getAllCached() throws JSONException {
      final String _sql = "SELECT * FROM RealEstate WHERE bookmarkTime>0 ORDER BY bookmarkTime DESC";
      // Zero argument slots, since the bookmarkTime filter is written into the SQL text.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // The query runs on the caller's thread, and the result is fully mapped before this method
      // returns.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
         final int _cursorIndexOfBathRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bathRoomCount");
         final int _cursorIndexOfBedRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bedRoomCount");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfGroundAreaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groundAreaLabel");
         final int _cursorIndexOfLocationNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNormalized");
         final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
         final int _cursorIndexOfOriginSite = CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
         final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
         final int _cursorIndexOfPriceMinLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinLabel");
         final int _cursorIndexOfRoomCountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCountLabel");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
         final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
         final int _cursorIndexOfBookmarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTime");
         final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
         final int _cursorIndexOfDiTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diTime");
         final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
         final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
         final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
         final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
         final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         // From here the unsuffixed indexes point at the client_-prefixed Location columns of the
         // Client.
         final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "client_address");
         final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "client_city");
         final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "client_country");
         final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_countryCode");
         final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "client_department");
         final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_departmentCode");
         final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_locationId");
         final int _cursorIndexOfLabelOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "client_labelOriginal");
         final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_latitude");
         final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_longitude");
         final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_postalCode");
         final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_typeId");
         final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
         final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
         final int _cursorIndexOfVisualisation3d = CursorUtil.getColumnIndexOrThrow(_cursor, "visualisation3d");
         final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
         final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
         final int _cursorIndexOfVirtualTourUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourUrl");
         final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
         final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
         final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
         final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
         final int _cursorIndexOfDepartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
         final int _cursorIndexOfDepartmentCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
         final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
         final int _cursorIndexOfLabelOriginal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "labelOriginal");
         final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
         final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
         final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
         final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
         // An empty list comes back when no row has bookmarkTime above 0.
         final List<RealEstate> _result = new ArrayList<RealEstate>(_cursor.getCount());
         // One pass per row in bookmarkTime DESC order; the cursor is never rewound.
         while(_cursor.moveToNext()) {
            final RealEstate _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpArea;
            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
            final int _tmpBathRoomCount;
            _tmpBathRoomCount = _cursor.getInt(_cursorIndexOfBathRoomCount);
            final int _tmpBedRoomCount;
            _tmpBedRoomCount = _cursor.getInt(_cursorIndexOfBedRoomCount);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGroundAreaLabel;
            _tmpGroundAreaLabel = _cursor.getString(_cursorIndexOfGroundAreaLabel);
            final String _tmpLocationNormalized;
            _tmpLocationNormalized = _cursor.getString(_cursorIndexOfLocationNormalized);
            final ArrayList<String> _tmpOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOptions);
            // A JSONException from parseStrings ends the read. The finally still closes the cursor
            // and calls release().
            _tmpOptions = JsonConverters.parseStrings(_tmp);
            final String _tmpOriginSite;
            _tmpOriginSite = _cursor.getString(_cursorIndexOfOriginSite);
            final String _tmpPriceLabel;
            _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            final String _tmpPriceMinLabel;
            _tmpPriceMinLabel = _cursor.getString(_cursorIndexOfPriceMinLabel);
            final String _tmpRoomCountLabel;
            _tmpRoomCountLabel = _cursor.getString(_cursorIndexOfRoomCountLabel);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final long _tmpBookmarkTime;
            _tmpBookmarkTime = _cursor.getLong(_cursorIndexOfBookmarkTime);
            final long _tmpViewedTime;
            _tmpViewedTime = _cursor.getLong(_cursorIndexOfViewedTime);
            final long _tmpDiTime;
            _tmpDiTime = _cursor.getLong(_cursorIndexOfDiTime);
            final Client _tmpClient;
            // A row saved with getClient() null has all 19 tested columns NULL and gets a null
            // Client here.
            if (_cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
               _tmpClient = null;
            } else {
               final String _tmpBrandName;
               _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
               final String _tmpEmail;
               _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
               final int _tmpClientId;
               _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
               final String _tmpLogoUrl;
               _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
               final String _tmpName;
               _tmpName = _cursor.getString(_cursorIndexOfName);
               final String _tmpPhoneNumber;
               _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
               final String _tmpUrl;
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
               final Location _tmpLocation;
               // Client Location is rebuilt only when at least one of its twelve columns holds a
               // value.
               if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                  _tmpLocation = null;
               } else {
                  final String _tmpAddress;
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                  final String _tmpCountryCode;
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                  final String _tmpDepartment;
                  _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                  final String _tmpDepartmentCode;
                  _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                  final int _tmpLocationId;
                  _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                  final String _tmpLabelOriginal;
                  _tmpLabelOriginal = _cursor.getString(_cursorIndexOfLabelOriginal);
                  final double _tmpLatitude;
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  final double _tmpLongitude;
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  final String _tmpPostalCode;
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                  final int _tmpTypeId;
                  _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                  _tmpLocation = new Location(_tmpAddress,_tmpCity,_tmpCountry,_tmpCountryCode,_tmpDepartment,_tmpDepartmentCode,_tmpLocationId,_tmpLabelOriginal,_tmpLatitude,_tmpLongitude,_tmpPostalCode,_tmpTypeId);
               }
               // Client's constructor takes the Location as its fourth argument, so the value
               // built just above slots in between clientId and logoUrl.
               _tmpClient = new Client(_tmpBrandName,_tmpEmail,_tmpClientId,_tmpLocation,_tmpLogoUrl,_tmpName,_tmpPhoneNumber,_tmpUrl);
            }
            final ClientImage _tmpClientImage;
            if (_cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfLinks)) {
               _tmpClientImage = null;
            } else {
               final int _tmpImagesCount;
               _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
               final ArrayList<String> _tmpLinks;
               final String _tmp_1;
               _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
               // links text is parsed back into a list with parseStrings, the pair of
               // serializeStrings on the write side.
               _tmpLinks = JsonConverters.parseStrings(_tmp_1);
               _tmpClientImage = new ClientImage(_tmpImagesCount,_tmpLinks);
            }
            final Images _tmpImages;
            if (_cursor.isNull(_cursorIndexOfVisualisation3d) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPhotosCount) && _cursor.isNull(_cursorIndexOfVirtualTourUrl)) {
               _tmpImages = null;
            } else {
               final String _tmpVisualisation3d;
               _tmpVisualisation3d = _cursor.getString(_cursorIndexOfVisualisation3d);
               final ArrayList<Photo> _tmpPhotos;
               final String _tmp_2;
               _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
               // parsePhotos restores the photo list, and a JSONException from it ends this read.
               _tmpPhotos = JsonConverters.parsePhotos(_tmp_2);
               final int _tmpPhotosCount;
               _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
               final String _tmpVirtualTourUrl;
               _tmpVirtualTourUrl = _cursor.getString(_cursorIndexOfVirtualTourUrl);
               _tmpImages = new Images(_tmpVisualisation3d,_tmpPhotos,_tmpPhotosCount,_tmpVirtualTourUrl);
            }
            final Location _tmpLocation_1;
            // The listing Location test covers all twelve unprefixed columns.
            if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfDepartment_1) && _cursor.isNull(_cursorIndexOfDepartmentCode_1) && _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLabelOriginal_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfTypeId_1)) {
               _tmpLocation_1 = null;
            } else {
               final String _tmpAddress_1;
               _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
               final String _tmpCity_1;
               _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
               final String _tmpCountry_1;
               _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
               final String _tmpCountryCode_1;
               _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
               final String _tmpDepartment_1;
               _tmpDepartment_1 = _cursor.getString(_cursorIndexOfDepartment_1);
               final String _tmpDepartmentCode_1;
               _tmpDepartmentCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode_1);
               final int _tmpLocationId_1;
               _tmpLocationId_1 = _cursor.getInt(_cursorIndexOfLocationId_1);
               final String _tmpLabelOriginal_1;
               _tmpLabelOriginal_1 = _cursor.getString(_cursorIndexOfLabelOriginal_1);
               final double _tmpLatitude_1;
               _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
               final double _tmpLongitude_1;
               _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
               final String _tmpPostalCode_1;
               _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
               final int _tmpTypeId_1;
               _tmpTypeId_1 = _cursor.getInt(_cursorIndexOfTypeId_1);
               _tmpLocation_1 = new Location(_tmpAddress_1,_tmpCity_1,_tmpCountry_1,_tmpCountryCode_1,_tmpDepartment_1,_tmpDepartmentCode_1,_tmpLocationId_1,_tmpLabelOriginal_1,_tmpLatitude_1,_tmpLongitude_1,_tmpPostalCode_1,_tmpTypeId_1);
            }
            // Twenty-two constructor arguments, in the constructor's own order rather than column
            // order.
            _item = new RealEstate(_tmpId,_tmpArea,_tmpBathRoomCount,_tmpBedRoomCount,_tmpClient,_tmpClientImage,_tmpDescription,_tmpGroundAreaLabel,_tmpImages,_tmpLocation_1,_tmpLocationNormalized,_tmpOptions,_tmpOriginSite,_tmpPriceLabel,_tmpPriceMinLabel,_tmpRoomCountLabel,_tmpType,_tmpUpdatedAt,_tmpTransactionType,_tmpBookmarkTime,_tmpViewedTime,_tmpDiTime);
            _result.add(_item);
         }
         // Returned only after every row has been mapped; an exception anywhere above skips this
         // return.
         return _result;
      } finally {
         // Cursor first, then release(), both on every path.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Blocking read of listings with viewedTime above 0, largest viewedTime first. The Flowable
    * getViewed runs the same SQL.
    */
   @Override
   public List<RealEstate> getLatest() throws JSONException {
      // Rows with viewedTime 0 or below are filtered out by SQL, before any mapping happens.
      final String _sql = "SELECT * FROM RealEstate WHERE viewedTime>0 ORDER BY viewedTime DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // Runs the query and returns a cursor that the finally below always closes.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
         final int _cursorIndexOfBathRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bathRoomCount");
         final int _cursorIndexOfBedRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bedRoomCount");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfGroundAreaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groundAreaLabel");
         final int _cursorIndexOfLocationNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNormalized");
         final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
         final int _cursorIndexOfOriginSite = CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
         final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
         final int _cursorIndexOfPriceMinLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinLabel");
         final int _cursorIndexOfRoomCountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCountLabel");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
         final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
         final int _cursorIndexOfBookmarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTime");
         final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
         final int _cursorIndexOfDiTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diTime");
         final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
         final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
         final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
         final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
         final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "client_address");
         final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "client_city");
         final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "client_country");
         final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_countryCode");
         final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "client_department");
         final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_departmentCode");
         final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_locationId");
         final int _cursorIndexOfLabelOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "client_labelOriginal");
         final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_latitude");
         final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_longitude");
         final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_postalCode");
         final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_typeId");
         final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
         final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
         final int _cursorIndexOfVisualisation3d = CursorUtil.getColumnIndexOrThrow(_cursor, "visualisation3d");
         final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
         final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
         final int _cursorIndexOfVirtualTourUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourUrl");
         final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
         final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
         final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
         final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
         final int _cursorIndexOfDepartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
         final int _cursorIndexOfDepartmentCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
         final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
         final int _cursorIndexOfLabelOriginal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "labelOriginal");
         final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
         final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
         final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
         final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
         // Empty when no listing has been given a positive viewedTime.
         final List<RealEstate> _result = new ArrayList<RealEstate>(_cursor.getCount());
         // Rows arrive in viewedTime DESC order: viewedTime values 500, 90 and 300 come back as
         // 500, 300, 90.
         while(_cursor.moveToNext()) {
            final RealEstate _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpArea;
            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
            final int _tmpBathRoomCount;
            _tmpBathRoomCount = _cursor.getInt(_cursorIndexOfBathRoomCount);
            final int _tmpBedRoomCount;
            _tmpBedRoomCount = _cursor.getInt(_cursorIndexOfBedRoomCount);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGroundAreaLabel;
            _tmpGroundAreaLabel = _cursor.getString(_cursorIndexOfGroundAreaLabel);
            final String _tmpLocationNormalized;
            _tmpLocationNormalized = _cursor.getString(_cursorIndexOfLocationNormalized);
            final ArrayList<String> _tmpOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOptions);
            // options is converted back with parseStrings, and a bad value ends the whole read.
            _tmpOptions = JsonConverters.parseStrings(_tmp);
            final String _tmpOriginSite;
            _tmpOriginSite = _cursor.getString(_cursorIndexOfOriginSite);
            final String _tmpPriceLabel;
            _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            final String _tmpPriceMinLabel;
            _tmpPriceMinLabel = _cursor.getString(_cursorIndexOfPriceMinLabel);
            final String _tmpRoomCountLabel;
            _tmpRoomCountLabel = _cursor.getString(_cursorIndexOfRoomCountLabel);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final long _tmpBookmarkTime;
            _tmpBookmarkTime = _cursor.getLong(_cursorIndexOfBookmarkTime);
            final long _tmpViewedTime;
            _tmpViewedTime = _cursor.getLong(_cursorIndexOfViewedTime);
            final long _tmpDiTime;
            _tmpDiTime = _cursor.getLong(_cursorIndexOfDiTime);
            final Client _tmpClient;
            // A Client is rebuilt whenever any of its 19 columns holds a value.
            if (_cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
               _tmpClient = null;
            } else {
               final String _tmpBrandName;
               _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
               final String _tmpEmail;
               _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
               final int _tmpClientId;
               _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
               final String _tmpLogoUrl;
               _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
               final String _tmpName;
               _tmpName = _cursor.getString(_cursorIndexOfName);
               final String _tmpPhoneNumber;
               _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
               final String _tmpUrl;
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
               final Location _tmpLocation;
               // Client Location is null when the client was stored without one.
               if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                  _tmpLocation = null;
               } else {
                  final String _tmpAddress;
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                  final String _tmpCountryCode;
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                  final String _tmpDepartment;
                  _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                  final String _tmpDepartmentCode;
                  _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                  final int _tmpLocationId;
                  _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                  final String _tmpLabelOriginal;
                  _tmpLabelOriginal = _cursor.getString(_cursorIndexOfLabelOriginal);
                  final double _tmpLatitude;
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  final double _tmpLongitude;
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  final String _tmpPostalCode;
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                  final int _tmpTypeId;
                  _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                  _tmpLocation = new Location(_tmpAddress,_tmpCity,_tmpCountry,_tmpCountryCode,_tmpDepartment,_tmpDepartmentCode,_tmpLocationId,_tmpLabelOriginal,_tmpLatitude,_tmpLongitude,_tmpPostalCode,_tmpTypeId);
               }
               // Client gets its fields plus the Location resolved just above.
               _tmpClient = new Client(_tmpBrandName,_tmpEmail,_tmpClientId,_tmpLocation,_tmpLogoUrl,_tmpName,_tmpPhoneNumber,_tmpUrl);
            }
            final ClientImage _tmpClientImage;
            if (_cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfLinks)) {
               _tmpClientImage = null;
            } else {
               final int _tmpImagesCount;
               _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
               final ArrayList<String> _tmpLinks;
               final String _tmp_1;
               _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
               // links is parsed only inside the ClientImage branch, so for a null ClientImage
               // parseStrings is never called on it.
               _tmpLinks = JsonConverters.parseStrings(_tmp_1);
               _tmpClientImage = new ClientImage(_tmpImagesCount,_tmpLinks);
            }
            final Images _tmpImages;
            if (_cursor.isNull(_cursorIndexOfVisualisation3d) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPhotosCount) && _cursor.isNull(_cursorIndexOfVirtualTourUrl)) {
               _tmpImages = null;
            } else {
               final String _tmpVisualisation3d;
               _tmpVisualisation3d = _cursor.getString(_cursorIndexOfVisualisation3d);
               final ArrayList<Photo> _tmpPhotos;
               final String _tmp_2;
               _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
               // photos is parsed only inside the Images branch, so an absent Images never reaches
               // parsePhotos.
               _tmpPhotos = JsonConverters.parsePhotos(_tmp_2);
               final int _tmpPhotosCount;
               _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
               final String _tmpVirtualTourUrl;
               _tmpVirtualTourUrl = _cursor.getString(_cursorIndexOfVirtualTourUrl);
               _tmpImages = new Images(_tmpVisualisation3d,_tmpPhotos,_tmpPhotosCount,_tmpVirtualTourUrl);
            }
            final Location _tmpLocation_1;
            // Listing Location rebuilt unless all twelve unprefixed columns are NULL.
            if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfDepartment_1) && _cursor.isNull(_cursorIndexOfDepartmentCode_1) && _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLabelOriginal_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfTypeId_1)) {
               _tmpLocation_1 = null;
            } else {
               final String _tmpAddress_1;
               _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
               final String _tmpCity_1;
               _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
               final String _tmpCountry_1;
               _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
               final String _tmpCountryCode_1;
               _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
               final String _tmpDepartment_1;
               _tmpDepartment_1 = _cursor.getString(_cursorIndexOfDepartment_1);
               final String _tmpDepartmentCode_1;
               _tmpDepartmentCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode_1);
               final int _tmpLocationId_1;
               _tmpLocationId_1 = _cursor.getInt(_cursorIndexOfLocationId_1);
               final String _tmpLabelOriginal_1;
               _tmpLabelOriginal_1 = _cursor.getString(_cursorIndexOfLabelOriginal_1);
               final double _tmpLatitude_1;
               _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
               final double _tmpLongitude_1;
               _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
               final String _tmpPostalCode_1;
               _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
               final int _tmpTypeId_1;
               _tmpTypeId_1 = _cursor.getInt(_cursorIndexOfTypeId_1);
               _tmpLocation_1 = new Location(_tmpAddress_1,_tmpCity_1,_tmpCountry_1,_tmpCountryCode_1,_tmpDepartment_1,_tmpDepartmentCode_1,_tmpLocationId_1,_tmpLabelOriginal_1,_tmpLatitude_1,_tmpLongitude_1,_tmpPostalCode_1,_tmpTypeId_1);
            }
            // Builds the listing with its nested objects, any of which may be null.
            _item = new RealEstate(_tmpId,_tmpArea,_tmpBathRoomCount,_tmpBedRoomCount,_tmpClient,_tmpClientImage,_tmpDescription,_tmpGroundAreaLabel,_tmpImages,_tmpLocation_1,_tmpLocationNormalized,_tmpOptions,_tmpOriginSite,_tmpPriceLabel,_tmpPriceMinLabel,_tmpRoomCountLabel,_tmpType,_tmpUpdatedAt,_tmpTransactionType,_tmpBookmarkTime,_tmpViewedTime,_tmpDiTime);
            _result.add(_item);
         }
         // Returns the full viewedTime-ordered list, and the finally then closes the cursor and
         // releases the statement.
         return _result;
      } finally {
         // Cursor closed, then release(), even after a throw.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Flowable over listings with viewedTime above 0, largest first. A write that sets viewedTime
    * on a row makes the next emission include it.
    */
   @Override
   public io.reactivex.Flowable<List<RealEstate>> getViewed() {
      // Zero argument slots; this statement stays acquired for the life of the Flowable.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RealEstate WHERE viewedTime>0 ORDER BY viewedTime DESC", 0);
      // Watches RealEstate, so any write through this DAO reruns the callable below.
      return RxRoom.createFlowable(__db, new String[] {"RealEstate"}, new Callable<List<RealEstate>>() {
         // Runs once per emission and returns a new list each time, so earlier emissions are not
         // changed by later ones.
         @Override
         public List<RealEstate> call() throws JSONException {
            // Opens a fresh cursor for this run only; it is closed in the finally before call()
            // returns.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column indexes are recomputed for this run's cursor.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
               final int _cursorIndexOfBathRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bathRoomCount");
               final int _cursorIndexOfBedRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bedRoomCount");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfGroundAreaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groundAreaLabel");
               final int _cursorIndexOfLocationNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNormalized");
               final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
               final int _cursorIndexOfOriginSite = CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
               final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
               final int _cursorIndexOfPriceMinLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinLabel");
               final int _cursorIndexOfRoomCountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCountLabel");
               final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
               final int _cursorIndexOfBookmarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTime");
               final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
               final int _cursorIndexOfDiTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diTime");
               final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
               final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
               final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
               final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
               final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "client_address");
               final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "client_city");
               final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "client_country");
               final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_countryCode");
               final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "client_department");
               final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_departmentCode");
               final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_locationId");
               final int _cursorIndexOfLabelOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "client_labelOriginal");
               final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_latitude");
               final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_longitude");
               final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_postalCode");
               final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_typeId");
               final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
               final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
               final int _cursorIndexOfVisualisation3d = CursorUtil.getColumnIndexOrThrow(_cursor, "visualisation3d");
               final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
               final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
               final int _cursorIndexOfVirtualTourUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourUrl");
               final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
               final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
               final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
               final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
               final int _cursorIndexOfDepartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
               final int _cursorIndexOfDepartmentCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
               final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
               final int _cursorIndexOfLabelOriginal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "labelOriginal");
               final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
               final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
               final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
               final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
               // Empty list when no listing has a positive viewedTime.
               final List<RealEstate> _result = new ArrayList<RealEstate>(_cursor.getCount());
               // One RealEstate per row, in viewedTime DESC order.
               while(_cursor.moveToNext()) {
                  final RealEstate _item;
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final double _tmpArea;
                  _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                  final int _tmpBathRoomCount;
                  _tmpBathRoomCount = _cursor.getInt(_cursorIndexOfBathRoomCount);
                  final int _tmpBedRoomCount;
                  _tmpBedRoomCount = _cursor.getInt(_cursorIndexOfBedRoomCount);
                  final String _tmpDescription;
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  final String _tmpGroundAreaLabel;
                  _tmpGroundAreaLabel = _cursor.getString(_cursorIndexOfGroundAreaLabel);
                  final String _tmpLocationNormalized;
                  _tmpLocationNormalized = _cursor.getString(_cursorIndexOfLocationNormalized);
                  final ArrayList<String> _tmpOptions;
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfOptions);
                  // options is parsed for each row, and a JSONException ends this emission's run.
                  _tmpOptions = JsonConverters.parseStrings(_tmp);
                  final String _tmpOriginSite;
                  _tmpOriginSite = _cursor.getString(_cursorIndexOfOriginSite);
                  final String _tmpPriceLabel;
                  _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
                  final String _tmpPriceMinLabel;
                  _tmpPriceMinLabel = _cursor.getString(_cursorIndexOfPriceMinLabel);
                  final String _tmpRoomCountLabel;
                  _tmpRoomCountLabel = _cursor.getString(_cursorIndexOfRoomCountLabel);
                  final String _tmpType;
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                  final String _tmpUpdatedAt;
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  final String _tmpTransactionType;
                  _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                  final long _tmpBookmarkTime;
                  _tmpBookmarkTime = _cursor.getLong(_cursorIndexOfBookmarkTime);
                  final long _tmpViewedTime;
                  _tmpViewedTime = _cursor.getLong(_cursorIndexOfViewedTime);
                  final long _tmpDiTime;
                  _tmpDiTime = _cursor.getLong(_cursorIndexOfDiTime);
                  final Client _tmpClient;
                  // All 19 client columns are NULL only for rows stored without a Client.
                  if (_cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                     _tmpClient = null;
                  } else {
                     final String _tmpBrandName;
                     _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                     final String _tmpEmail;
                     _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                     final int _tmpClientId;
                     _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
                     final String _tmpLogoUrl;
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                     final String _tmpName;
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                     final String _tmpPhoneNumber;
                     _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                     final String _tmpUrl;
                     _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                     final Location _tmpLocation;
                     if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                        _tmpLocation = null;
                     } else {
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        final String _tmpDepartment;
                        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        final String _tmpDepartmentCode;
                        _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final String _tmpLabelOriginal;
                        _tmpLabelOriginal = _cursor.getString(_cursorIndexOfLabelOriginal);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final String _tmpPostalCode;
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        _tmpLocation = new Location(_tmpAddress,_tmpCity,_tmpCountry,_tmpCountryCode,_tmpDepartment,_tmpDepartmentCode,_tmpLocationId,_tmpLabelOriginal,_tmpLatitude,_tmpLongitude,_tmpPostalCode,_tmpTypeId);
                     }
                     // The Client wraps the Location resolved just above, which may be null.
                     _tmpClient = new Client(_tmpBrandName,_tmpEmail,_tmpClientId,_tmpLocation,_tmpLogoUrl,_tmpName,_tmpPhoneNumber,_tmpUrl);
                  }
                  final ClientImage _tmpClientImage;
                  if (_cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfLinks)) {
                     _tmpClientImage = null;
                  } else {
                     final int _tmpImagesCount;
                     _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                     final ArrayList<String> _tmpLinks;
                     final String _tmp_1;
                     _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
                     _tmpLinks = JsonConverters.parseStrings(_tmp_1);
                     _tmpClientImage = new ClientImage(_tmpImagesCount,_tmpLinks);
                  }
                  final Images _tmpImages;
                  if (_cursor.isNull(_cursorIndexOfVisualisation3d) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPhotosCount) && _cursor.isNull(_cursorIndexOfVirtualTourUrl)) {
                     _tmpImages = null;
                  } else {
                     final String _tmpVisualisation3d;
                     _tmpVisualisation3d = _cursor.getString(_cursorIndexOfVisualisation3d);
                     final ArrayList<Photo> _tmpPhotos;
                     final String _tmp_2;
                     _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
                     // parsePhotos restores the photo list from the text serializePhotos wrote.
                     _tmpPhotos = JsonConverters.parsePhotos(_tmp_2);
                     final int _tmpPhotosCount;
                     _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
                     final String _tmpVirtualTourUrl;
                     _tmpVirtualTourUrl = _cursor.getString(_cursorIndexOfVirtualTourUrl);
                     _tmpImages = new Images(_tmpVisualisation3d,_tmpPhotos,_tmpPhotosCount,_tmpVirtualTourUrl);
                  }
                  final Location _tmpLocation_1;
                  if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfDepartment_1) && _cursor.isNull(_cursorIndexOfDepartmentCode_1) && _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLabelOriginal_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfTypeId_1)) {
                     _tmpLocation_1 = null;
                  } else {
                     final String _tmpAddress_1;
                     _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                     final String _tmpCity_1;
                     _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                     final String _tmpCountry_1;
                     _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
                     final String _tmpCountryCode_1;
                     _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
                     final String _tmpDepartment_1;
                     _tmpDepartment_1 = _cursor.getString(_cursorIndexOfDepartment_1);
                     final String _tmpDepartmentCode_1;
                     _tmpDepartmentCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode_1);
                     final int _tmpLocationId_1;
                     _tmpLocationId_1 = _cursor.getInt(_cursorIndexOfLocationId_1);
                     final String _tmpLabelOriginal_1;
                     _tmpLabelOriginal_1 = _cursor.getString(_cursorIndexOfLabelOriginal_1);
                     final double _tmpLatitude_1;
                     _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                     final double _tmpLongitude_1;
                     _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                     final String _tmpPostalCode_1;
                     _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
                     final int _tmpTypeId_1;
                     _tmpTypeId_1 = _cursor.getInt(_cursorIndexOfTypeId_1);
                     _tmpLocation_1 = new Location(_tmpAddress_1,_tmpCity_1,_tmpCountry_1,_tmpCountryCode_1,_tmpDepartment_1,_tmpDepartmentCode_1,_tmpLocationId_1,_tmpLabelOriginal_1,_tmpLatitude_1,_tmpLongitude_1,_tmpPostalCode_1,_tmpTypeId_1);
                  }
                  // Same constructor order as the other read methods.
                  _item = new RealEstate(_tmpId,_tmpArea,_tmpBathRoomCount,_tmpBedRoomCount,_tmpClient,_tmpClientImage,_tmpDescription,_tmpGroundAreaLabel,_tmpImages,_tmpLocation_1,_tmpLocationNormalized,_tmpOptions,_tmpOriginSite,_tmpPriceLabel,_tmpPriceMinLabel,_tmpRoomCountLabel,_tmpType,_tmpUpdatedAt,_tmpTransactionType,_tmpBookmarkTime,_tmpViewedTime,_tmpDiTime);
                  _result.add(_item);
               }
               // The finished list becomes this emission's value.
               return _result;
            } finally {
               // Closes only this run's cursor; the statement remains for later runs.
               _cursor.close();
            }
         }

         // release() on the shared statement runs only here, when the callable is finalized.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Loads a single listing matched by id, or returns null when no row matches.
    */
   @Override
   public RealEstate getById(final String id) throws JSONException {
      // LIKE follows SQLite pattern rules: % and _ in the argument act as wildcards, and ASCII
      // letters compare without regard to case by default, so the argument ab also matches a
      // stored AB.
      final String _sql = "SELECT * FROM RealEstate WHERE id LIKE ?";
      // One argument slot for the single placeholder.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Bind positions start at 1, not 0.
      int _argIndex = 1;
      // A null id takes the bindNull path and a non-null one goes to bindString, at position 1.
      if (id == null) {
         // A null id makes the test id LIKE NULL, which is never true, so the query finds no row
         // and the method returns null.
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      // By this point the id is already bound; the query runs right after the check.
      __db.assertNotSuspendingTransaction();
      // Cursor over every matching row, even though only the first one is used.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
         final int _cursorIndexOfBathRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bathRoomCount");
         final int _cursorIndexOfBedRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bedRoomCount");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfGroundAreaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groundAreaLabel");
         final int _cursorIndexOfLocationNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNormalized");
         final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
         final int _cursorIndexOfOriginSite = CursorUtil.getColumnIndexOrThrow(_cursor, "originSite");
         final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
         final int _cursorIndexOfPriceMinLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinLabel");
         final int _cursorIndexOfRoomCountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCountLabel");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
         final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
         final int _cursorIndexOfBookmarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTime");
         final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
         final int _cursorIndexOfDiTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diTime");
         final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
         final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
         final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
         final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
         final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "client_address");
         final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "client_city");
         final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "client_country");
         final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_countryCode");
         final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "client_department");
         final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_departmentCode");
         final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_locationId");
         final int _cursorIndexOfLabelOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "client_labelOriginal");
         final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_latitude");
         final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "client_longitude");
         final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_postalCode");
         final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_typeId");
         final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
         final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
         final int _cursorIndexOfVisualisation3d = CursorUtil.getColumnIndexOrThrow(_cursor, "visualisation3d");
         final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
         final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
         final int _cursorIndexOfVirtualTourUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourUrl");
         final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
         final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
         final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
         final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
         final int _cursorIndexOfDepartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
         final int _cursorIndexOfDepartmentCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
         final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
         final int _cursorIndexOfLabelOriginal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "labelOriginal");
         final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
         final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
         final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
         final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
         // Left null when the cursor has no rows.
         final RealEstate _result;
         // moveToFirst reads only the first match. With no ORDER BY in the SQL, when several ids
         // match the pattern, which row comes first is not fixed.
         if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpArea;
            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
            final int _tmpBathRoomCount;
            _tmpBathRoomCount = _cursor.getInt(_cursorIndexOfBathRoomCount);
            final int _tmpBedRoomCount;
            _tmpBedRoomCount = _cursor.getInt(_cursorIndexOfBedRoomCount);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGroundAreaLabel;
            _tmpGroundAreaLabel = _cursor.getString(_cursorIndexOfGroundAreaLabel);
            final String _tmpLocationNormalized;
            _tmpLocationNormalized = _cursor.getString(_cursorIndexOfLocationNormalized);
            final ArrayList<String> _tmpOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOptions);
            // options is parsed exactly as in the list reads, and a JSONException leaves getById
            // after the finally.
            _tmpOptions = JsonConverters.parseStrings(_tmp);
            final String _tmpOriginSite;
            _tmpOriginSite = _cursor.getString(_cursorIndexOfOriginSite);
            final String _tmpPriceLabel;
            _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            final String _tmpPriceMinLabel;
            _tmpPriceMinLabel = _cursor.getString(_cursorIndexOfPriceMinLabel);
            final String _tmpRoomCountLabel;
            _tmpRoomCountLabel = _cursor.getString(_cursorIndexOfRoomCountLabel);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final long _tmpBookmarkTime;
            _tmpBookmarkTime = _cursor.getLong(_cursorIndexOfBookmarkTime);
            final long _tmpViewedTime;
            _tmpViewedTime = _cursor.getLong(_cursorIndexOfViewedTime);
            final long _tmpDiTime;
            _tmpDiTime = _cursor.getLong(_cursorIndexOfDiTime);
            final Client _tmpClient;
            // Client rebuilt unless all 19 of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
               _tmpClient = null;
            } else {
               final String _tmpBrandName;
               _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
               final String _tmpEmail;
               _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
               final int _tmpClientId;
               _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
               final String _tmpLogoUrl;
               _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
               final String _tmpName;
               _tmpName = _cursor.getString(_cursorIndexOfName);
               final String _tmpPhoneNumber;
               _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
               final String _tmpUrl;
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
               final Location _tmpLocation;
               if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfDepartmentCode) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLabelOriginal) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfTypeId)) {
                  _tmpLocation = null;
               } else {
                  final String _tmpAddress;
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                  final String _tmpCountryCode;
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                  final String _tmpDepartment;
                  _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                  final String _tmpDepartmentCode;
                  _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                  final int _tmpLocationId;
                  _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                  final String _tmpLabelOriginal;
                  _tmpLabelOriginal = _cursor.getString(_cursorIndexOfLabelOriginal);
                  final double _tmpLatitude;
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  final double _tmpLongitude;
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  final String _tmpPostalCode;
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                  final int _tmpTypeId;
                  _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                  _tmpLocation = new Location(_tmpAddress,_tmpCity,_tmpCountry,_tmpCountryCode,_tmpDepartment,_tmpDepartmentCode,_tmpLocationId,_tmpLabelOriginal,_tmpLatitude,_tmpLongitude,_tmpPostalCode,_tmpTypeId);
               }
               _tmpClient = new Client(_tmpBrandName,_tmpEmail,_tmpClientId,_tmpLocation,_tmpLogoUrl,_tmpName,_tmpPhoneNumber,_tmpUrl);
            }
            final ClientImage _tmpClientImage;
            if (_cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfLinks)) {
               _tmpClientImage = null;
            } else {
               final int _tmpImagesCount;
               _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
               final ArrayList<String> _tmpLinks;
               final String _tmp_1;
               _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
               _tmpLinks = JsonConverters.parseStrings(_tmp_1);
               _tmpClientImage = new ClientImage(_tmpImagesCount,_tmpLinks);
            }
            final Images _tmpImages;
            if (_cursor.isNull(_cursorIndexOfVisualisation3d) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPhotosCount) && _cursor.isNull(_cursorIndexOfVirtualTourUrl)) {
               _tmpImages = null;
            } else {
               final String _tmpVisualisation3d;
               _tmpVisualisation3d = _cursor.getString(_cursorIndexOfVisualisation3d);
               final ArrayList<Photo> _tmpPhotos;
               final String _tmp_2;
               _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
               _tmpPhotos = JsonConverters.parsePhotos(_tmp_2);
               final int _tmpPhotosCount;
               _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
               final String _tmpVirtualTourUrl;
               _tmpVirtualTourUrl = _cursor.getString(_cursorIndexOfVirtualTourUrl);
               _tmpImages = new Images(_tmpVisualisation3d,_tmpPhotos,_tmpPhotosCount,_tmpVirtualTourUrl);
            }
            final Location _tmpLocation_1;
            if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfDepartment_1) && _cursor.isNull(_cursorIndexOfDepartmentCode_1) && _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLabelOriginal_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfTypeId_1)) {
               _tmpLocation_1 = null;
            } else {
               final String _tmpAddress_1;
               _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
               final String _tmpCity_1;
               _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
               final String _tmpCountry_1;
               _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
               final String _tmpCountryCode_1;
               _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
               final String _tmpDepartment_1;
               _tmpDepartment_1 = _cursor.getString(_cursorIndexOfDepartment_1);
               final String _tmpDepartmentCode_1;
               _tmpDepartmentCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode_1);
               final int _tmpLocationId_1;
               _tmpLocationId_1 = _cursor.getInt(_cursorIndexOfLocationId_1);
               final String _tmpLabelOriginal_1;
               _tmpLabelOriginal_1 = _cursor.getString(_cursorIndexOfLabelOriginal_1);
               final double _tmpLatitude_1;
               _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
               final double _tmpLongitude_1;
               _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
               final String _tmpPostalCode_1;
               _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
               final int _tmpTypeId_1;
               _tmpTypeId_1 = _cursor.getInt(_cursorIndexOfTypeId_1);
               _tmpLocation_1 = new Location(_tmpAddress_1,_tmpCity_1,_tmpCountry_1,_tmpCountryCode_1,_tmpDepartment_1,_tmpDepartmentCode_1,_tmpLocationId_1,_tmpLabelOriginal_1,_tmpLatitude_1,_tmpLongitude_1,_tmpPostalCode_1,_tmpTypeId_1);
            }
            // Built in the same constructor order as the list reads.
            _result = new RealEstate(_tmpId,_tmpArea,_tmpBathRoomCount,_tmpBedRoomCount,_tmpClient,_tmpClientImage,_tmpDescription,_tmpGroundAreaLabel,_tmpImages,_tmpLocation_1,_tmpLocationNormalized,_tmpOptions,_tmpOriginSite,_tmpPriceLabel,_tmpPriceMinLabel,_tmpRoomCountLabel,_tmpType,_tmpUpdatedAt,_tmpTransactionType,_tmpBookmarkTime,_tmpViewedTime,_tmpDiTime);
         } else {
            // No matching row returns null rather than throwing.
            _result = null;
         }
         // Either the single rebuilt listing or null.
         return _result;
      } finally {
         // The cursor is closed and then release() is called, whether a row was found, none was, or
         // parsing threw.
         _cursor.close();
         _statement.release();
      }
   }
}
