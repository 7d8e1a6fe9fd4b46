/*
 * Binds the declarations page's answers to named fields and checks them. initialize builds option
 * fields from the page's checkboxes, a date and amount text pair and an observations text area, so
 * it needs P set first; the no-argument constructor returns before calling it when the page lookup
 * gives null. validar pulls the widget values with extract, then flags missing answers, with extra
 * rules tying the date and amount to the cap_risco answer. on_update, also run by after_open,
 * locks and clears the date and amount unless cap_risco is "1".
 */
package fme;

class CBRegisto_Decl extends CBRegisto {

  @Override
  public String getPagina() {
    return "Decl";
  }

  /**
   * Page whose widgets every field is bound to; on_update and validar also read its labels and its
   * obrig_3 flag.
   */
  Frame_Decl P;

  CBRegisto_Decl() {
    P = (Frame_Decl)fmeFrame.Paginas.getPage("Decl");
    if (P == null) return;
    initialize();
  }

  CBRegisto_Decl(Frame_Decl pagina) {
    P = pagina;
    initialize();
  }

  /**
   * Registers the fields in Campos under the tags that validar and on_update look up by name, then
   * marks the record as started.
   */
  void initialize() {

    this.tag = "Declaracoes";

    CHCampo_Opt opt_g_1 = new CHCampo_Opt("geral_1",this);
    // Two-checkbox answer given the values "1" and "0"; for this field validar only checks that
    // some value is chosen.
    opt_g_1.setOptions("1","0");
    opt_g_1.addComponent(P.getjCheckBox_Geral_1_Sim());
    opt_g_1.addComponent(P.getjCheckBox_Geral_1_Nao());
    opt_g_1.dummy = P.jCheckBox_Geral_1_Clear;
    Campos.add(opt_g_1);
    // One value list shared by the one-checkbox fields below, so each of them has "1" as its only
    // option.
    String opt_v[] = new String[] {"1"};
    CHCampo_Opt opt_g_2 = new CHCampo_Opt("geral_2",opt_v,this);
    opt_g_2.addComponent(P.getjCheckBox_Geral_2_Sim());
    opt_g_2.dummy = P.jCheckBox_Geral_2_Clear;
    Campos.add(opt_g_2);

    CHCampo_Opt opt_el_1 = new CHCampo_Opt("eleg_1",opt_v,this);
    opt_el_1.addComponent(P.getjCheckBox_Eleg_1_Sim());
    opt_el_1.dummy = P.jCheckBox_Eleg_1_Clear;
    Campos.add(opt_el_1);
    CHCampo_Opt opt_el_2 = new CHCampo_Opt("eleg_2",opt_v,this);
    opt_el_2.addComponent(P.getjCheckBox_Eleg_2_Sim());
    opt_el_2.dummy = P.jCheckBox_Eleg_2_Clear;
    Campos.add(opt_el_2);

    CHCampo_Opt opt_e_1 = new CHCampo_Opt("espec_1",opt_v,this);
    opt_e_1.addComponent(P.getjCheckBox_Espec_1_Sim());
    opt_e_1.dummy = P.jCheckBox_Espec_1_Clear;
    Campos.add(opt_e_1);
    CHCampo_Opt opt_e_2 = new CHCampo_Opt("espec_2",opt_v,this);
    opt_e_2.addComponent(P.getjCheckBox_Espec_2_Sim());
    opt_e_2.dummy = P.jCheckBox_Espec_2_Clear;
    Campos.add(opt_e_2);

    CHCampo_Opt opt_m_1 = new CHCampo_Opt("merc_pub",this);
    // Here the second option is "2" rather than "0", paired with the not-applicable checkbox.
    opt_m_1.setOptions("1","2");
    opt_m_1.addComponent(P.getJCheckBox_MercPub_Sim());
    opt_m_1.addComponent(P.getJCheckBox_MercPub_NaoAplic());
    opt_m_1.dummy = P.jCheckBox_MercPub_Clear;
    Campos.add(opt_m_1);

    CHCampo_Opt opt_o_1 = new CHCampo_Opt("obrig_1",opt_v,this);
    opt_o_1.addComponent(P.getjCheckBox_Obrig_1_Sim());
    opt_o_1.dummy = P.jCheckBox_Obrig_1_Clear;
    Campos.add(opt_o_1);
    CHCampo_Opt opt_o_3 = new CHCampo_Opt("obrig_3",this);
    opt_o_3.setOptions("1","2");
    opt_o_3.addComponent(P.getJCheckBox_Obrig_3_Sim());
    opt_o_3.addComponent(P.getJCheckBox_Obrig_3_NaoAplic());
    opt_o_3.dummy = P.jCheckBox_Obrig_3_Clear;
    Campos.add(opt_o_3);

    CHCampo_Opt opt_cp_1 = new CHCampo_Opt("cap_risco",this);
    opt_cp_1.setOptions("1","0");
    opt_cp_1.addComponent(P.getJCheckBox_CapRisco_Sim());
    opt_cp_1.addComponent(P.getJCheckBox_CapRisco_Nao());
    opt_cp_1.dummy = P.jCheckBox_CapRisco_Clear;
    Campos.add(opt_cp_1);
    // Date and amount only matter when cap_risco is "1"; on_update makes them read-only and clears
    // them otherwise.
    Campos.add(new CHCampo_Text("cap_risco_data",P.getJTextField_CapRisco_Data(),CFLib.VLD_DATA,this));
    Campos.add(new CHCampo_Text("cap_risco_valor",P.getJTextField_CapRisco_Montante(),CFLib.VLD_VALOR));

    Campos.add(new CHCampo_TextArea("observacoes",P.getJTextArea_Obs(),null));

    started = true;
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null) err_list = new CHValid_Grp(this,"Declarações de Compromisso");

    // Copies the current widget contents into the fields first, so the checks below see the page's
    // current state.
    this.extract();
    
    if (this.getByName("geral_1").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("geral_1","1. Geral (1) - %o"));
    }
    if (this.getByName("geral_2").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("geral_2","1. Geral (2) - %o"));
    }
    if (this.getByName("eleg_1").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("eleg_1","2. Condições Gerais de Elegibilidade (1) - %o"));
    }
    if (this.getByName("eleg_2").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("eleg_2","2. Condições Gerais de Elegibilidade (2) - %o"));
    }
    if (this.getByName("espec_1").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("espec_1","3. Condições Específicas de Elegibilidade (1) - %o"));
    }
    if (this.getByName("espec_2").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("espec_2","3. Condições Específicas de Elegibilidade (2) - %o"));
    }
    if (this.getByName("obrig_1").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("obrig_1","4. Obrigações das Entidades Beneficiárias (1) - %o"));
    }
    if (this.getByName("merc_pub").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("merc_pub","4. Obrigações das Entidades Beneficiárias (2) - %o"));
    }
    // obrig_3 is required only while the page's obrig_3 flag is true; otherwise an empty answer
    // passes.
    if (P.obrig_3 && this.getByName("obrig_3").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("obrig_3","4. Obrigações das Entidades Beneficiárias (3) - %o"));
    }

    if (this.getByName("cap_risco").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("cap_risco","5. Apoio ao abrigo das medidas de capital de risco - %o"));
    } else {
      // With "1" both the date and the amount are required; with "0" both must be blank. Example:
      // cap_risco "0" with an amount typed in gives the Montante message.
      if (this.getByName("cap_risco").v.equals("1")) {
        if (this.getByName("cap_risco_data").isEmpty()) {
          err_list.add_msg(new CHValid_Msg("cap_risco","5. Apoio ao abrigo das medidas de capital de risco (Data) - %o"));
        }
        if (this.getByName("cap_risco_valor").isEmpty()) {
          err_list.add_msg(new CHValid_Msg("cap_risco","5. Apoio ao abrigo das medidas de capital de risco (Montante) - %o"));
        }
      } 
      if (this.getByName("cap_risco").v.equals("0")) {
        if (!this.getByName("cap_risco_data").isEmpty()) {
          err_list.add_msg(new CHValid_Msg("cap_risco","5. Apoio ao abrigo das medidas de capital de risco (Data) - Neste caso não preenche"));
        }
        if (!this.getByName("cap_risco_valor").isEmpty()) {
          err_list.add_msg(new CHValid_Msg("cap_risco","5. Apoio ao abrigo das medidas de capital de risco (Montante) - Neste caso não preenche"));
        }
      } 
    }

    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    // Length is checked only on a non-empty text; a 32001-character text gives one message, while
    // 32000 passes.
    if (!this.getByName("observacoes").isEmpty()) {
      if (this.getByName("observacoes").v.length() > 32000) {                    
        err_list.add_msg(new CHValid_Msg("observacoes",erro));
      }
    }

    
    return err_list;
  }

  /**
   * Runs the cap_risco rule once, so the editability of the date and amount matches the opened
   * value.
   */
  void after_open() {
    this.on_update("cap_risco");
  }

  /**
   * Reacts only to cap_risco: "1" shows the date and amount labels with color_1 and makes the
   * fields editable; any other value greys the labels with color_2, makes the fields read-only and
   * clears them.
   */
  @Override
  void on_update(String tag) {
    if (tag.equals("cap_risco")) {
        if (this.getByName(tag).v.equals("1")) {
           P.jLabel_CapRisco_Data.setForeground(fmeFrame.color_1);
           P.jLabel_CapRisco_Montante.setForeground(fmeFrame.color_1);
           P.getJTextField_CapRisco_Data().setEditable(true);
           P.getJTextField_CapRisco_Montante().setEditable(true);
        } else {
           P.jLabel_CapRisco_Data.setForeground(fmeFrame.color_2);
           P.jLabel_CapRisco_Montante.setForeground(fmeFrame.color_2);
           P.getJTextField_CapRisco_Data().setEditable(false);
           P.getJTextField_CapRisco_Montante().setEditable(false);
           // Clearing here means a switch from "1" to another value drops the earlier date and
           // amount, so validar's must-be-blank rule is not tripped by them.
           this.getByName("cap_risco_data").clear();
           this.getByName("cap_risco_valor").clear();
        }
    }   
  }

}
