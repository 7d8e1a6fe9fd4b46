/*
 * Holds the indicator justification text from the Indic page and validates it. The text is
 * required only when some CBData.IndicGerais row has indicador "2999" marked "Sim" before or after
 * the project, and any non-empty text over 32000 characters is flagged.
 */
package fme;

class CBRegisto_IndicTxt extends CBRegisto {

  @Override
  public String getPagina() {
    return "Indic";
  }

  Frame_Indic P;

  CBRegisto_IndicTxt() {
    tag = "TxtIndic";
    P = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
    if (P == null) return;
    started = true;
    Campos.add(new CHCampo_TextArea("texto",P.getJTextArea_Fundam(),this));
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null) err_list = new CHValid_Grp(this,"Fundamentação dos Indicadores");
    
    this.extract();

    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

    boolean outra = false;
    // Stops at the first matching row; an empty table leaves the text optional.
    for (int j=0; j < CBData.IndicGerais.dados.size(); j++) {
      if (CBData.IndicGerais.getColValue("indicador", j).equals("2999")) {
        if (CBData.IndicGerais.getColValue("pre_proj", j).equals("Sim") ||
            CBData.IndicGerais.getColValue("pos_proj", j).equals("Sim")) {
           outra = true;
           break;
        }
      }
    }
    
    if (this.getByName("texto").isEmpty() && outra) {
      err_list.add_msg(new CHValid_Msg("texto","%o"));
    }
    if (!this.getByName("texto").isEmpty()) {
      if (this.getByName("texto").v.length() > 32000) {
        err_list.add_msg(new CHValid_Msg("texto",erro));
      }
    }

    
    return err_list;
  }
}
