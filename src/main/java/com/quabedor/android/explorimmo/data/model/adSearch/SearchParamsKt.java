/*
 * Holds the string and integer constants used to build searches, plus the default list of estate
 * types that each new SearchParams copies into its estateType field. The strings are lowercase
 * values, with + standing in for spaces in multi-word ones.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

import com.quabedor.android.explorimmo.legacy.ParameterItem;

import java.util.ArrayList;
import java.util.Arrays;

public final class SearchParamsKt {
    /**
     * Strings are sent as they stand: SearchParams.getQuery does no URL encoding and strips
     * spaces, so multi-word values such as CHAMBRE_HOTE carry + instead of a space.
     */
    public static final String ACHAT_TERRAIN = "achat-terrain";
    public static final String APPART = "appartement";
    public static final String ASCENSEUR = "ascenseur";
    public static final String ATELIER = "atelier";
    public static final String CAVE = "cave";
    public static final String CHALET = "chalet";
    public static final String CHAMBRE = "chambre";
    public static final String CHAMBRE_HOTE = "chambre+d+hote";
    public static final String CHATEAU = "chateau";
    public static final String CHEMINEE = "cheminee";
    /**
     * Zero room count; SearchParams treats 0 as no room bound.
     */
    public static final int DEFAULT_ROOM = 0;
    public static final String DUPLEX = "duplex";
    public static final String FERME = "ferme";
    public static final String GARAGE = "garage";
    public static final String GITE = "gite";
    public static final String HOTEL = "hotel";
    public static final String HOTEL_P = "hotel+particulier";
    public static final String IMMONEUF = "figimmoneuf";
    public static final String JARDIN = "jardin";
    public static final String LOCAUX = "locaux+professionels";
    public static final String LOFT = "loft";
    public static final String MAISON = "maison";
    public static final String MANOIR = "manoir";
    public static final String MOULIN = "moulin";
    public static final String PARKING = "parking";
    public static final String PENICHE = "peniche";
    public static final String PISCINE = "piscine";
    public static final String PLF = "plf";
    public static final String PROPRIETE = "propriete";
    /**
     * Transaction kinds; SALE equals the default transaction of SearchParams.
     */
    public static final String RENT = "location";
    public static final String SALE = "vente";
    public static final String TERASSE = "terrasse";
    public static final String TERRAIN = "terrain";
    public static final String TERRAIN_BATIR = "terrain+a+batir";
    public static final String VIAGER = "viager";
    public static final String VILLA = "villa";
    public static final String VUE = "vue_degagee";

    /**
     * Seventeen entries; the third constructor argument is 0 for the first six and 1 for the other
     * eleven, and each second string matches one of the constants above. The list is held
     * privately and handed out only as copies.
     */
    private static final ArrayList<ParameterItem> defaultEstateTypes = new ArrayList<>(Arrays.asList(new ParameterItem[]{new ParameterItem("Appartement", "appartement", 0), new ParameterItem("Chambre", "chambre", 0), new ParameterItem("Atelier", "atelier", 0), new ParameterItem("Loft", "loft", 0), new ParameterItem("Duplex", "duplex", 0), new ParameterItem("Chambre d'hôte", "chambre+d+hote", 0), new ParameterItem("Chalet", "chalet", 1), new ParameterItem("Ferme", "ferme", 1), new ParameterItem("Moulin", "moulin", 1), new ParameterItem("Hotel particulier", "hotel+particulier", 1), new ParameterItem("Péniche", "peniche", 1), new ParameterItem("Propriété", "propriete", 1), new ParameterItem("Villa", "villa", 1), new ParameterItem("Chateau", "chateau", 1), new ParameterItem("Manoir", "manoir", 1), new ParameterItem("Maison", "maison", 1), new ParameterItem("Gite", "gite", 1)}));

    /**
     * Returns a new copy of the list, so every new SearchParams starts with its own list and edits
     * to one reach no other.
     */
    public static final ArrayList<ParameterItem> getDefaultEstateTypes() {
        // This is a shallow copy: the list is new, but its ParameterItem objects are shared with
        // the defaults and with every other copy, so changing an item in place, if its class
        // allows that, shows everywhere.
        return new ArrayList<>(defaultEstateTypes);
    }
}
