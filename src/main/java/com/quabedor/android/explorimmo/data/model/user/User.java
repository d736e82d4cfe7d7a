/*
 * Plain holder for a user's contact details. Five values are checked for null in the constructor
 * and in their setters, while the name and postal code may be null.
 */
package com.quabedor.android.explorimmo.data.model.user;

import kotlin.jvm.internal.Intrinsics;

/**
 * User class contain user details
 */
public final class User {
  private String nom;
  private String email;
  private String tel;
  private String civilite;
  private String codePostal;
  private String project;
  private String message;

  /**
   * Parameters map to fields under other names: mobile becomes tel, title becomes civilite,
   * intrest becomes project and msg becomes message. Each non-null check throws before any field
   * is assigned, and the message names the field it guards.
   */
  public User(String nom, String email, String mobile, String title, String userPostalCode, String intrest, String msg) {
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(mobile, "tel");
    Intrinsics.checkNotNullParameter(title, "civilite");
    Intrinsics.checkNotNullParameter(intrest, "project");
    Intrinsics.checkNotNullParameter(msg, "message");
   this.nom=nom;
    this.email=email;
    this.tel=mobile;
    this.civilite=title;
    this.codePostal=userPostalCode;
    this.project=intrest;
    this.message=msg;
  }

  public final String getCivilite() {
    return civilite;
  }

  public final String getCodePostal() {
    return codePostal;
  }

  public final String getEmail() {
    return email;
  }

  public final String getMessage() {
    return message;
  }

  public final String getNom() {
    return nom;
  }

  public final String getProject() {
    return project;
  }

  public final String getTel() {
    return tel;
  }

  /**
   * Like the tel, email, message and project setters, this throws on null. setNom and
   * setCodePostal accept null.
   */
  public final void setCivilite(String civilite) {
    Intrinsics.checkNotNullParameter(civilite, "<set-?>");
    this.civilite = civilite;
  }

  public final void setCodePostal(String codePostal) {
    this.codePostal = codePostal;
  }

  public final void setEmail(String email) {
    Intrinsics.checkNotNullParameter(email, "<set-?>");
    this.email = email;
  }

  public final void setMessage(String message) {
    Intrinsics.checkNotNullParameter(message, "<set-?>");
    this.message = message;
  }

  public final void setNom(String nom) {
    this.nom = nom;
  }

  public final void setProject(String project) {
    Intrinsics.checkNotNullParameter(project, "<set-?>");
    this.project = project;
  }

  public final void setTel(String tel) {
    Intrinsics.checkNotNullParameter(tel, "<set-?>");
    this.tel = tel;
  }
}
