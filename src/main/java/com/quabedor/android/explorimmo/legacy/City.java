package com.quabedor.android.explorimmo.legacy;

// la classe City stocke les données d'une localisation
// (Le contenu peut correspondre à une vraie ville, à un code postal ou un numéro de département en France, ou mélange des deux dans le cas des chaines de caractères classiques "Aix (13)...")
// nous pouvons le mettre à contribution pour décortiquer une chaine de caractères
public class City {

    // id original
    public String id;
    
    // code postal
    public String zipcode;
    
    // libellé "joli" (avec accents...)
    public String originalvalue;
    
    // libellé normalisé
    public String fullasciivalue;
    
    // département (en France généralement sur 2 ou 3 chiffres)
    public String department;

    /**
     * For example, "Aix" with zipcode "13200" gives "Aix (13200)". With an empty zipcode, only the
     * label is returned.
     */
    @Override
    public String toString() {
        return zipcode != null && zipcode.length() > 0 ? originalvalue + " (" + zipcode + ")" : originalvalue;
    }

    public void setId(int localisationId) {
        this.id = String.valueOf(localisationId);
    }

    /**
     * Lit les infos d'une localisation dont la valeur est "originalValue"
     * @param originalValue objet au format "ville (56200)" ou "aixenprovence (13)" ou "alsace (67)"
     * @return City objet qui contient les données réparties :
     *         dans City.originalValue le libellé avant la parenthèse
     *         dans City.fullasciivalue une chaine vide
     *         dans City.department le département (2 ou 3 chiffres)
     *         dans City.zipcode le code postal (si on a juste "alsace (67)" => alors zipcode est vide et department = "67")
     */
    public static City getInstance(String originalValue) {
        City ret = null;

        // Null or empty input returns null rather than an empty City.
        if (originalValue == null || originalValue.length() == 0) {
            return ret;
        }

        ret = new City();
        ret.department = "";
        ret.fullasciivalue = ""; // au cas où
        ret.originalvalue = "";
        ret.zipcode = "";

        // When " (" is present, a ")" must follow it; otherwise indexOf returns -1 and substring
        // throws.
        int posParentheseOuverture = originalValue.indexOf(" (");
        if( posParentheseOuverture > -1 ) { // on distingue ici
            // City originalValue = "Aixenprovence"
            ret.originalvalue = originalValue.substring(0, posParentheseOuverture);
            // identifier la chaine entourée par la première parenthèse ouvrante et la première parenthèse fermante
            String zipdep = originalValue.substring(posParentheseOuverture+2, originalValue.indexOf(")"));
            // For example, "alsace (67)" gives department "67" and an empty zipcode.
            if( zipdep.length() < 5 ) {
                // moins de 5 caractères : numéro de département
                ret.department = zipdep;
            }
            else {
                // City department "13"
                // City zipcode "13200"
                ret.zipcode = zipdep;
                // This is a lexicographic string comparison. "13200" gives department "13", and
                // "97400" gives department "974".
                if( zipdep.compareTo("96000") < 0 ) {
                    ret.department = zipdep.substring(0, 2);
                }
                else {
                    ret.department = zipdep.substring(0, 3);
                }
            }
        }
        else {
            // City originalValue = "France", department = ""
            ret.originalvalue = originalValue;
        }

        return ret;
    }

    public static String getString(String originalValue, String zipOrDep, String title) {
        String ret = originalValue;
        if( zipOrDep != null && zipOrDep.length() > 0 ) ret += " (" + zipOrDep + ")";
        return ret;
    }

    /**
     * City means both department and zipcode are set, Department means only department is set, and
     * Region means both are empty, for example "France".
     */
    public boolean isCity() {
        return department != null && department.length() > 0 && zipcode != null && zipcode.length() > 0;
    }

    public boolean isDepartment() {
        return department != null && department.length() > 0 && zipcode != null && zipcode.length() == 0;
    }

    public boolean isRegion() {
        return department != null && department.length() == 0 && zipcode != null && zipcode.length() == 0;
    }
}
